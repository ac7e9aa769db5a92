/*
 * Animation listener that finishes the switch from the input bar to the bottom menu bar, then
 * hides the menu buttons that the session's settings turn off.
 */
package com.lanveria.customer.service.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

class ExpandAnimationListener implements Animation.AnimationListener {
    final NormalChatActivity activity;

    ExpandAnimationListener(NormalChatActivity activity)
    {
        this.activity = activity;
    }

    /**
     * After the animation, the input bar is swapped for the menu bar.
     */
    public void onAnimationEnd(Animation animation)
    {
        this.activity.bottomInputBar.setVisibility(View.GONE);
        this.activity.plusBottomLine.setVisibility(View.GONE);
        this.activity.plusBottomLine2.setVisibility(View.VISIBLE);
        // Shares slideUpAnimation with CollapseAnimationListener, which runs the reverse swap.
        this.activity.bottomMenuBar.startAnimation(this.activity.slideUpAnimation);
        this.activity.bottomMenuBar.setVisibility(View.VISIBLE);

        // Each button is hidden only when a session exists and its flag is off. With a null
        // session all three keep their current visibility, and nothing here ever sets them back to
        // VISIBLE.
        if ((this.activity.session != null) && (!this.activity.session.getSettings().isComplainEnabled()))
            this.activity.complainButton.setVisibility(Button.GONE);
        if ((this.activity.session != null) && (!this.activity.session.getSettings().isInformEnabled()))
            this.activity.informButton.setVisibility(Button.GONE);
        if ((this.activity.session != null) && (!this.activity.session.getSettings().isCommentEnabled()))
            this.activity.commentButton.setVisibility(Button.GONE);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
