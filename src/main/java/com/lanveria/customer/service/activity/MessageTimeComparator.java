package com.lanveria.customer.service.activity;

import com.lanveria.customer.service.transport.ChatMessage;

import java.util.Comparator;

/**
 * Orders messages by ascending time. Equal times compare as 0, so a stable sort keeps their
 * existing order.
 */
class MessageTimeComparator implements Comparator<ChatMessage> {
    final BaseActivity activity;

    MessageTimeComparator(BaseActivity paramBaseActivity)
    {
        this.activity = paramBaseActivity;
    }

    public int compareByTime(ChatMessage paramChatMessage1, ChatMessage paramChatMessage2)
    {
        // Long.compareTo avoids the overflow a subtraction cast to int could give, for example
        // with times far apart.
        return Long.valueOf(paramChatMessage1.getTime()).compareTo(Long.valueOf(paramChatMessage2.getTime()));
    }

    @Override
    public int compare(ChatMessage paramChatMessage1, ChatMessage paramChatMessage2)
    {
        return compareByTime(paramChatMessage1, paramChatMessage2);
    }
}
