/*
 * Runnable that shows the emotion panel and hides the plus panel, the reverse of
 * HideVoiceHintRunnable.
 */
package com.lanveria.customer.service.activity;

import android.widget.LinearLayout;

class ShowVoiceHintRunnable implements Runnable {
    final NormalChatActivity activity;

    ShowVoiceHintRunnable(NormalChatActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        this.activity.emotionLayout.setVisibility(LinearLayout.VISIBLE);
        this.activity.plusLayout.setVisibility(LinearLayout.GONE);
    }
}
