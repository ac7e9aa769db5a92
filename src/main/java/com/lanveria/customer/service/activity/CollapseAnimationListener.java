/*
 * Animation listener that, once the collapse animation ends, swaps the bottom menu bar and its
 * line out for the input bar and its line, the reverse of what ExpandAnimationListener does.
 */
package com.lanveria.customer.service.activity;

import android.view.View;
import android.view.animation.Animation;

class CollapseAnimationListener implements Animation.AnimationListener {
    final NormalChatActivity activity;

    CollapseAnimationListener(NormalChatActivity activity)
    {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation)
    {
        this.activity.bottomMenuBar.setVisibility(View.GONE);
        this.activity.plusBottomLine2.setVisibility(View.GONE);
        // The input bar slides in with the activity's shared slideUpAnimation, the same one
        // ExpandAnimationListener uses for the menu bar.
        this.activity.bottomInputBar.startAnimation(this.activity.slideUpAnimation);
        this.activity.bottomInputBar.setVisibility(View.VISIBLE);
        this.activity.plusBottomLine.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
