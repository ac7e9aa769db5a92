/*
 * Touch listener for the chat screen that, on every touch event, calls toggleKeyboard with false
 * on the activity and hides the emotion and plus panels.
 */
package com.lanveria.customer.service.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final NormalChatActivity activity;

    ChatTouchListener(NormalChatActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        this.activity.toggleKeyboard(this.activity, false);
        activity.emotionLayout.setVisibility(View.GONE);
        activity.plusLayout.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling.
        return false;
    }
}
