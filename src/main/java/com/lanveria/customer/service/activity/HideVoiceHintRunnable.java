/*
 * Runnable that hides the emotion panel and shows the plus panel; ShowVoiceHintRunnable sets the
 * opposite pair.
 */
package com.lanveria.customer.service.activity;

import android.widget.LinearLayout;

class HideVoiceHintRunnable implements Runnable {
    final NormalChatActivity activity;

    HideVoiceHintRunnable(NormalChatActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        this.activity.emotionLayout.setVisibility(LinearLayout.GONE);
        this.activity.plusLayout.setVisibility(LinearLayout.VISIBLE);
    }
}
