/*
 * Handles the comment dialog's cancel button, wired up by DialogFactory: it calls the optional
 * caller listener and then always dismisses the dialog.
 */
package com.lanveria.customer.service.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * 退出dialog
 */
final class DialogDismissListener implements View.OnClickListener {

    final View.OnClickListener listener;
    final AlertDialog dialog;

    DialogDismissListener(View.OnClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        dialog.dismiss();
    }
}
