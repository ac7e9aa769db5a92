/*
 * Writes the date chosen in the picker into the fragment's time field, formatted with the
 * fragment's timeFormat.
 */
package com.lanveria.customer.service.inform;

import com.lanveria.customer.service.complain.DateTimePickerDialog;

import java.util.Date;

class InformDateListener implements DateTimePickerDialog.OnDateSetListener {

	final InformFragment owner;
	
	InformDateListener(InformFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSelected(Date date) {
		this.owner.timeItem.setEditText(owner.timeFormat.format(date));
	}

}
