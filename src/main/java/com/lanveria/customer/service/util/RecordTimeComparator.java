/*
 * Sorts chat messages by time, earliest first; compare casts its raw arguments, so anything other
 * than a ChatMessage throws ClassCastException.
 */
package com.lanveria.customer.service.util;

import java.util.Comparator;

import com.lanveria.customer.service.transport.ChatMessage;

class RecordTimeComparator implements Comparator {
    final NetworkHistoryCallback owner;

    RecordTimeComparator(NetworkHistoryCallback owner) {
        this.owner = owner;
    }

    public int compareByTime(ChatMessage o1, ChatMessage o2) {
        // Comparing boxed longs avoids the overflow that subtracting the two times could cause.
        return Long.valueOf(o1.getTime()).compareTo(Long.valueOf(o2.getTime()));
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByTime((ChatMessage) o1, (ChatMessage) o2);
    }
}
