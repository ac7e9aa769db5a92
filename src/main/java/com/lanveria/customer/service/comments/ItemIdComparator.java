/*
 * Orders AdviceRecords by descending id; HistoryCallback sorts its parsed list with it.
 */
package com.lanveria.customer.service.comments;

import com.lanveria.customer.service.entity.AdviceRecord;

import java.util.Comparator;

class ItemIdComparator implements Comparator{
    final HistoryCallback outer;

    /**
     * 接口排序
     */
    ItemIdComparator(HistoryCallback outer){
        this.outer = outer;
    }

    public int compareItems(AdviceRecord d1, AdviceRecord d2){
        Integer id1 = d1.getId();
        Integer id2 = Integer.valueOf(d2.getId());
        // Comparing id2 to id1 reverses the natural order: ids 3 and 7 give a positive result, so
        // 7 sorts first.
        return id2.compareTo(id1);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((AdviceRecord) o1, (AdviceRecord) o2);
    }
}
