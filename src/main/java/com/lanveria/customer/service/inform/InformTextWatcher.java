package com.lanveria.customer.service.inform;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the report form, and so saves the draft, after every edit of the content.
 */
class InformTextWatcher implements TextWatcher {
    final InformFragment owner;

    InformTextWatcher(InformFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateSubmitButton();
    }
}
