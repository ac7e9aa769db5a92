/*
 * Click handler that asks before resending a message. It opens a dialog with the resend prompt and
 * hands it a ResendClickListener built from this listener, which reads owner and message back from
 * it; null is passed for the dialog's other listener.
 */
package com.lanveria.customer.service.message;

import android.view.View;

import com.torveto.R;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.util.DialogFactory;

class ResendConfirmListener implements View.OnClickListener {
    final MessageAdapter owner;
    final ChatMessage message;

    ResendConfirmListener(MessageAdapter owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        DialogFactory.showDefaultBackDialog(this.owner.baseActivity, this.owner.baseActivity.getResources().getString(R.string.lanveria_kefu_resend_msg), new ResendClickListener(this), null);
    }
}
