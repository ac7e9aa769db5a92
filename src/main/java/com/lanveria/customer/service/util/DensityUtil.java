/*
 * Converts dp and sp values to pixels with the context's display metrics.
 */
package com.lanveria.customer.service.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixels for the current screen.
 */
public class DensityUtil {

    public static int dipToPx(Context context, float dp) {
        // The cast truncates toward zero, so 1.5dp at density 2 gives 3 but 0.4dp gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
