package com.lanveria.customer.service.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixels for the current screen. dpToPx is dipToPx and scaleToPx is spToPx, under the
 * names their callers use.
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int scaleToPx(Context context, float sp) {
        return spToPx(context, sp);
    }
}
