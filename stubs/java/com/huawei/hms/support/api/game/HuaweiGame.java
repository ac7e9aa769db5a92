package com.huawei.hms.support.api.game;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for the HMS 2.x game API's float window: showFloatWindow puts a small button tagged
 * FLOAT_WINDOW_TAG on the activity's window (over a connected client), hideFloatWindow removes it.
 */
public class HuaweiGame {
    public static final Api GAME_API = new Api("HuaweiGame.API");
    public static final String FLOAT_WINDOW_TAG = "hms_float_window";
    public static final HuaweiGameApi HuaweiGameApi = new HuaweiGameApi();

    public static class HuaweiGameApi {
        public PendingResult<ShowFloatWindowResult> showFloatWindow(HuaweiApiClient client, Activity activity) {
            PendingResult<ShowFloatWindowResult> pending = new PendingResult<ShowFloatWindowResult>();
            if (client == null || !client.isConnected()) {
                pending.setResult(new ShowFloatWindowResult(new Status(907135001, "client not connected")));
                return pending;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            if (decor.findViewWithTag(FLOAT_WINDOW_TAG) == null) {
                // The label has no click handler, so tapping it does nothing; the HMS float window
                // opens its game menu on tap.
                TextView floatWindow = new TextView(activity);
                floatWindow.setTag(FLOAT_WINDOW_TAG);
                floatWindow.setText("HMS");
                floatWindow.setTextColor(Color.WHITE);
                floatWindow.setBackgroundColor(Color.rgb(207, 10, 44));
                decor.addView(floatWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
            }
            pending.setResult(new ShowFloatWindowResult(new Status(0, "float window shown")));
            return pending;
        }

        public void hideFloatWindow(HuaweiApiClient client, Activity activity) {
            if (client == null || !client.isConnected()) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View floatWindow = decor.findViewWithTag(FLOAT_WINDOW_TAG);
            if (floatWindow != null) {
                decor.removeView(floatWindow);
            }
        }
    }
}
