/*
 * Confirm action of the resend dialog: it marks the message held by the confirm listener for
 * resend and asks that listener's adapter to redraw all rows.
 */
package com.lanveria.customer.service.message;

import android.view.View;

import com.lanveria.customer.service.transport.ChatMessage;

class ResendClickListener implements View.OnClickListener {
    final ResendConfirmListener confirmListener;

    ResendClickListener(ResendConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        this.confirmListener.message.setAction(ChatMessage.MessageAction.RESEND);
        this.confirmListener.owner.notifyDataSetChanged();
    }
}
