package com.lanveria.customer.service.widget;

import android.text.TextUtils;
import android.view.View;

/**
 * When the input loses focus, its text is checked: filled-in text the form rejects shows the error
 * area, anything else hides it. An empty field shows no error; it only fails validate().
 */
public class ValidatingFocusListener implements View.OnFocusChangeListener {
	final LanveriaValiditedItemLayout item;

	public ValidatingFocusListener(LanveriaValiditedItemLayout item) {
		this.item = item;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus || item.inputListener == null) {
			return;
		}
		String text = item.getText().trim();
		boolean rejected = !TextUtils.isEmpty(text) && !item.inputListener.checkInput(item.getId(), text);
		item.resultLayout.setVisibility(rejected ? View.VISIBLE : View.GONE);
	}
}
