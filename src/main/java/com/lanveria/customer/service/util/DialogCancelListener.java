/*
 * Handles the back dialog's cancel button: it runs the caller's listener if one was given, then
 * closes the dialog.
 */
package com.lanveria.customer.service.util;

import android.app.AlertDialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final AlertDialog dialogBack;

    DialogCancelListener(View.OnClickListener listener, AlertDialog dialogBack) {
        this.listener = listener;
        this.dialogBack = dialogBack;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        // The dialog is dismissed even when no listener was passed.
        dialogBack.dismiss();
    }
}
