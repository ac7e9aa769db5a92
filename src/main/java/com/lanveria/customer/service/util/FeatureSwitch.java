/*
 * A single check that callers make before using an optional SDK feature; the context argument is
 * ignored.
 */
package com.lanveria.customer.service.util;

import android.content.Context;

/**
 * SDK功能开关
 */
public class FeatureSwitch {
    /**
     * 当前始终关闭
     */
    public static boolean isEnabled(Context context) {
        return false;
    }
}
