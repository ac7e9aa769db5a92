/*
 * Shows the adapter's user info popup on a tap, but only for sent messages that are not hints.
 */
package com.lanveria.customer.service.message;

import android.view.View;

import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.util.DensityUtil;

class ShowPopupListener implements View.OnClickListener {
    final MessageAdapter owner;
    final ChatMessage message;

    ShowPopupListener(MessageAdapter owner, ChatMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (this.message.getDirection() == ChatMessage.MessageDirection.SEND && this.message.getType() != ChatMessage.MessageType.HINT) {
            // The popup is shifted right by half the view width and up by the view height plus
            // 30dp converted to pixels by DensityUtil; if that conversion gives 90, a 100px view
            // gets a y offset of -190.
            this.owner.userInfoPopup.showAsDropDown(v, v.getWidth() / 2, -(v.getHeight() + DensityUtil.dipToPx(this.owner.baseActivity, 30.0f)));
        }
    }
}
