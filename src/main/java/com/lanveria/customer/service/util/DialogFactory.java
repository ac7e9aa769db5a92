/*
 * Builds and shows two custom dialogs on top of AlertDialog: a back dialog with a message and two
 * buttons, and a comment dialog with a text field. Both size the window in dp through DensityUtil
 * and call show() before replacing the window content with a layout. They then look up the buttons
 * in that layout and attach listener wrappers that run the caller's callback and dismiss the
 * dialog. Each dialog is returned already showing.
 */
package com.lanveria.customer.service.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torveto.R;

/**
 * 创建Dialog
 */
public class DialogFactory {

    public static Dialog showDefaultBackDialog(final Context context, String title, View.OnClickListener confirmListener, View.OnClickListener cancleListener) {
        // Fills the two button labels from string resources and delegates to showBackDialog.
        return showBackDialog(context, title,
                context.getResources().getString(R.string.lanveria_kefu_back_dialog_ok),
                context.getResources().getString(R.string.lanveria_kefu_cancel),
                confirmListener, cancleListener);
    }

    /**
     * 带输入框的dialog
     */
    public static Dialog showCommentDialog(final Context context, String confirm, String concle, View.OnClickListener confirmListener, View.OnClickListener cancleListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();

        //设置对话框大小
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dp sizes are converted to pixels for the current screen density before they are set
        // on the window.
        lp.width = DensityUtil.dipToPx(context, 670.0F);
        lp.height = DensityUtil.dipToPx(context, 420.0F);
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(false); // 点击dialog以外区域不消失
        EditText edittext = new EditText(context);
        // AlertDialog blocks the soft keyboard for a window whose view cannot take text, so this
        // placeholder EditText keeps the keyboard usable for the field in the custom layout.
        dialog.setView(edittext);

        //dialog.show()必须在setContentView之前
        dialog.show();
        // show() makes AlertDialog install its own content, so setting the layout afterwards
        // replaces that content instead of being overwritten by it.
        dialog.getWindow().setContentView(R.layout.lanveria_kefu_comment_callback_dialog);

        final Button yes = (Button) dialog.getWindow().findViewById(R.id.lanveria_kefu_callback_comment);
        Button no = (Button) dialog.getWindow().findViewById(R.id.lanveria_kefu_callback_cancel);
        // This is the layout's field, not the placeholder set above, and CommentSubmitListener
        // reads the entered text from it.
        EditText editText = (EditText) dialog.getWindow().findViewById(R.id.lanveria_kefu_callback_content);

        //确定按钮配置文字
        yes.setText(confirm);
        no.setText(concle);

        yes.setOnClickListener(new CommentSubmitListener(confirmListener, editText, context, dialog));
        no.setOnClickListener(new DialogDismissListener(cancleListener, dialog));

        return dialog;
    }


    /**
     * 退出对话框
     */
    public static Dialog showBackDialog(final Context context, String title, String confirm, String concle, View.OnClickListener confirmListener, View.OnClickListener cancleListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialogBack = builder.create();


        Window window = dialogBack.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtil.dipToPx(context, 560.0F);
        lp.height = DensityUtil.dipToPx(context, 320.0F);
        window.setAttributes(lp);

        //必须在setContentView前
        dialogBack.show();
        dialogBack.getWindow().setContentView(R.layout.lanveria_kefu_activity_back_dialog);
        final Button yes = (Button) dialogBack.getWindow().findViewById(R.id.lanveria_kefu_back_confirm);
        final Button no = (Button) dialogBack.getWindow().findViewById(R.id.lanveria_kefu_back_cancel);
        TextView backContent = (TextView) dialogBack.getWindow().findViewById(R.id.tv_content);


        // The title argument becomes the body text in tv_content; the dialog's own title is never
        // set.
        backContent.setText(title);
        yes.setText(confirm);
        no.setText(concle);

        yes.setOnClickListener(new DialogConfirmListener(confirmListener, dialogBack));
        no.setOnClickListener(new DialogCancelListener(cancleListener, dialogBack));

        return dialogBack;
    }

}
