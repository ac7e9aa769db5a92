package com.lanveria.customer.service.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit hides the error area, which the next loss of focus checks again, then tells the form.
 */
public class InputTextWatcher implements TextWatcher {
	final LanveriaValiditedItemLayout item;

	public InputTextWatcher(LanveriaValiditedItemLayout item) {
		this.item = item;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		item.resultLayout.setVisibility(android.view.View.GONE);
		if (item.inputListener != null) {
			item.inputListener.onTextChanged(s);
		}
	}
}
