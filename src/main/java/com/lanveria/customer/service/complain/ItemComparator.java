package com.lanveria.customer.service.complain;

import java.util.Comparator;

import com.lanveria.customer.service.model.ComplainItem;

class ItemComparator implements Comparator {
    
    final ComplainFragment owner;
    
    ItemComparator(ComplainFragment owner) {
        this.owner = owner;
    }

    // newest item (highest id) first
    @Override
    public int compare(Object o1, Object o2) {
    	ComplainItem stamp1 = (ComplainItem) o1;
    	ComplainItem stamp2 = (ComplainItem) o2;
        Integer date1 = stamp1.getId();
        Integer date2 = stamp2.getId();
        // The arguments are swapped for descending order, so ids 3 and 7 compare as 7 against 3
        // and 7 comes first.
        return date2.compareTo(date1);
    }
}
