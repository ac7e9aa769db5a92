/*
 * Keeps the submit button in step with the fragment's input. After each edit it asks the fragment
 * to save and validate, then enables or disables the button.
 */
package com.lanveria.customer.service.comments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.lanveria.customer.service.R$drawable;

/**
 * 内容发生变化时验证并变换输入样式
 *
 */
class SubmitTextWatcher implements TextWatcher{
    final CommentFragment fragment;

    SubmitTextWatcher(CommentFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Valid input gets an enabled button with the submit background; invalid input disables it
        // and shows the pressed background. The other two callbacks do nothing.
        if (fragment.saveAndValidate()){
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setBackgroundResource(R$drawable.lanveria_kefu_submit_click);
        } else {
            fragment.submitButton.setEnabled(false);
            fragment.submitButton.setBackgroundResource(R$drawable.lanveria_kefu_voice_rcd_btn_pressed);
        }
    }
}
