/*
 * Sorts complaint items by their integer ids in descending order.
 */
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
    	ComplainItem item1 = (ComplainItem) o1;
    	ComplainItem item2 = (ComplainItem) o2;
        Integer id1 = item1.getId();
        Integer id2 = item2.getId();
        // The ids are compared in reverse. For ids 5 and 9 this gives 9.compareTo(5), a positive
        // value, so 9 sorts ahead of 5.
        return id2.compareTo(id1);
    }
}
