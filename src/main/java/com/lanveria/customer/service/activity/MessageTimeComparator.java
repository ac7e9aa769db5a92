/*
 * Orders chat messages by ascending getTime(), comparing only the two messages' times.
 */
package com.lanveria.customer.service.activity;

import com.lanveria.customer.service.transport.ChatMessage;

import java.util.Comparator;

class MessageTimeComparator implements Comparator<ChatMessage> {
    final BaseActivity activity;

    MessageTimeComparator(BaseActivity activity)
    {
        this.activity = activity;
    }

    public int compareByTime(ChatMessage first, ChatMessage second)
    {
        // Comparing as Long avoids the overflow that a subtraction cast to int could cause. For
        // example, times 100 and 200 give a negative result, so the earlier message sorts first.
        return Long.valueOf(first.getTime()).compareTo(Long.valueOf(second.getTime()));
    }

    @Override
    public int compare(ChatMessage first, ChatMessage second)
    {
        return compareByTime(first, second);
    }
}
