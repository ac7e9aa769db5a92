package com.nearme.game.sdk.common.util;

import android.app.Activity;

/**
 * Stand-in for the OPPO game SDK's AppUtil. The real exitGameProcess also kills the process; here the
 * process also hosts the test run, so only the game's activities are finished.
 */
public class AppUtil {
    public static void exitGameProcess(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
