/*
 * Handles clicks on the comment dialog's confirm button. Non-empty text from the dialog's field is
 * passed to the caller's listener through the clicked view's tag, and then the dialog closes.
 * Empty text only shows a prompt toast and leaves the dialog open, and with no listener a click
 * does nothing.
 */
package com.lanveria.customer.service.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class CommentSubmitListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final EditText editText;
    final Context context;
    final AlertDialog dialog;


    CommentSubmitListener(View.OnClickListener listener, EditText editText, Context context, AlertDialog dialog) {
        this.listener = listener;
        this.editText = editText;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                Toast.makeText(context, "请输入内容！", Toast.LENGTH_LONG).show();
            } else {
                // The listener reads the text through view.getTag(), so the tag must be set before
                // the listener is called.
                view.setTag(editText.getText().toString());

                listener.onClick(view);

                dialog.dismiss();
            }
        }
    }
}
