package com.lanveria.customer.service.inform;

import com.lanveria.customer.service.complain.DateTimePickerDialog;
import com.lanveria.customer.service.widget.LanveriaValiditedItemLayout;

import java.util.Date;

class InformDateListener implements DateTimePickerDialog.OnDateSetListener {

	final InformFragment owner;
	
	InformDateListener(InformFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSelected(Date date) {
		LanveriaValiditedItemLayout item = this.owner.timeItem;
		String format = owner.timeFormat.format(date);
		item.setEditText(format);
	}

}
