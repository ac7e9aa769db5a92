/*
 * Writes the date picked in the dialog into the last-login-date form field, using the fragment's
 * shared date format.
 */
package com.lanveria.customer.service.complain;

import java.util.Date;

class EndDateCallback implements DateTimePickerDialog.OnDateSetListener {
    final ComplainFragment owner;
    
    EndDateCallback(ComplainFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDateSelected(Date date) {
        owner.lastLoginDateItem.setEditText(owner.dateFormat.format(date));
    }
}
