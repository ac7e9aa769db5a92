/*
 * Handles the back dialog's confirm button: the caller's optional listener runs first, and only
 * then is the dialog dismissed.
 */
package com.lanveria.customer.service.util;

import android.app.AlertDialog;
import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final AlertDialog dialog;


    DialogConfirmListener(View.OnClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        // Runs whether or not a listener exists.
        dialog.dismiss();
    }
}
