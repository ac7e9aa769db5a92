/*
 * Ties the submit button to a checkbox on the form's last step. Checking the box enables the
 * button with the clickable background, and unchecking it disables the button and swaps the
 * background.
 */
package com.lanveria.customer.service.complain;

import android.widget.CompoundButton;

import com.torveto.R;

class SubmitToggleListener implements CompoundButton.OnCheckedChangeListener {
    
    final ComplainFragment owner;
    
    SubmitToggleListener(ComplainFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // On any step other than 3, the toggle leaves the button untouched.
        if (owner.step != 3)
            return;

        if (isChecked) {
            owner.nextButton.setEnabled(true);
            owner.nextButton.setBackgroundResource(R.drawable.lanveria_kefu_submit_click);
        } else {
            owner.nextButton.setEnabled(false);
            owner.nextButton.setBackgroundResource(R.drawable.lanveria_kefu_voice_rcd_btn_pressed);
        }
    }
}
