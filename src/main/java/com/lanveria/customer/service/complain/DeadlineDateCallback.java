/*
 * Writes the date picked in the dialog into the stolen-date form field, using the fragment's
 * shared date format.
 */
package com.lanveria.customer.service.complain;

import java.util.Date;

class DeadlineDateCallback implements DateTimePickerDialog.OnDateSetListener {
    final ComplainFragment owner;
    
    DeadlineDateCallback(ComplainFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDateSelected(Date date) {
        owner.stolenDateItem.setEditText(owner.dateFormat.format(date));
    }
}
