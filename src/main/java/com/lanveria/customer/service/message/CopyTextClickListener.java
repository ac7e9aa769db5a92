/*
 * Copies the text of the message last chosen by a long press to the clipboard, after closing the
 * long-press popup. The text is prefixed with a fixed literal before copying.
 */
package com.lanveria.customer.service.message;

import android.util.Log;
import android.view.View;

class CopyTextClickListener implements View.OnClickListener {

    final MessageAdapter adapter;

    CopyTextClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dismissLongClickPopup();
        // pendingCopyMessage is set elsewhere by the adapter and must be non-null when this popup
        // action is clicked.
        String text = "lanveria_kefu" + adapter.pendingCopyMessage.getText();
        Log.d("MessageAdapter", "copy text is:" + text);
        adapter.copyToClipboard(text);
    }
}
