/*
 * Static helper that builds an Android Toast with the given text and duration and shows it at
 * once.
 */
package com.lanveria.customer.service.message;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, CharSequence text,
            int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
