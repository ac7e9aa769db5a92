/*
 * Writes the date picked in the dialog into the first-login-date form field, using the fragment's
 * shared date format.
 */
package com.lanveria.customer.service.complain;

import java.util.Date;

class StartDateCallback implements DateTimePickerDialog.OnDateSetListener {
    final ComplainFragment owner;
    
    StartDateCallback(ComplainFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDateSelected(Date date) {
        owner.firstLoginDateItem.setEditText(owner.dateFormat.format(date));
    }
}
