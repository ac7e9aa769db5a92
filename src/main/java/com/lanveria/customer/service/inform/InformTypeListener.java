/*
 * Writes the type chosen in the picker into the fragment's type field, then has the fragment
 * re-evaluate its submit button.
 */
package com.lanveria.customer.service.inform;

import android.util.Log;

class InformTypeListener implements TypePickerDialog.OnTypeSelectedListener {
	final InformFragment owner;
	
	InformTypeListener(InformFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onTypeSelected(String type) {
		Log.i("MenuFragment", "getType=" + type);
		 this.owner.typeItem.getEditText().setText(type);
		 this.owner.updateSubmitButton();
	}

}
