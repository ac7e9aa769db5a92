/*
 * Orders inform records by their ids read as integers, highest first.
 */
package com.lanveria.customer.service.inform;

import com.lanveria.customer.service.domain.InformRecord;

import java.util.Comparator;

class InformItemComparator implements Comparator<InformRecord> {

	final InformRecordsCallback owner;
	
	InformItemComparator(
			InformRecordsCallback owner) {
		this.owner = owner;
	}

	@Override
	public int compare(InformRecord item1, InformRecord item2) {
		Integer first = Integer.valueOf(item1.getId());
		Integer second = Integer.valueOf(item2.getId());
		// The arguments are swapped to give descending order: ids 3 and 7 compare as 7 against 3,
		// so 7 sorts first.
		return second.compareTo(first);

	}

}
