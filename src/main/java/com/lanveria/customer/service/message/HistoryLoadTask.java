/*
 * Loads one page of up to 20 locally stored chat messages in the background and hands them to the
 * adapter's activity. Paging is driven by the adapter's shared state: messageIds, loadedCount,
 * useLocalHistory and loading. A full step advances loadedCount by 20. The last partial page turns
 * local history off and resets loadedCount to 0. An empty result switches to server history, and
 * loading is cleared once the result is delivered.
 */
package com.lanveria.customer.service.message;

import android.os.AsyncTask;
import android.util.Log;

import com.lanveria.customer.service.domain.MessageRecord;
import com.lanveria.customer.service.domain.MessageDao;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.util.MessageConverter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

class HistoryLoadTask extends AsyncTask<Void, Void, List<ChatMessage>> {
    final MessageAdapter adapter;

    HistoryLoadTask(MessageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Runs on the AsyncTask worker thread, yet reads and writes the adapter's loadedCount and
     * useLocalHistory fields directly.
     */
    protected List<ChatMessage> loadMessages(Void... params) {
        int currentSize = adapter.messageIds.size();

        List<MessageRecord> result = null;
        Log.d("MessageAdapter", "------------ loadHistoryMeassageFromDB nul currentUserIdentity=" + adapter.sessionKey + ";currentSize=" + currentSize);
        // With no loaded ids, or local history already off, the result is empty and onLoaded
        // falls back to server history.
        if (currentSize > 0 && adapter.useLocalHistory) {
            QueryBuilder<MessageRecord> builder = null;

            // The check keeps the index in range: 20 + loadedCount - 1 is at most currentSize - 1.
            // With 50 ids and loadedCount 10, index 29 is read and loadedCount becomes 30.
            if (currentSize - adapter.loadedCount - 20 >= 0) {
                builder = adapter.messageDao.queryBuilder();
                // Only records whose From matches the adapter's session key are queried; the Id
                // bound below then picks the page start.
                builder.where(MessageDao.Properties.From.eq(adapter.sessionKey));
                builder.limit(20);
                builder.where(MessageDao.Properties.Id.ge(adapter.messageIds.get(20 + adapter.loadedCount - 1))).orderAsc(MessageDao.Properties.Id);

                result = builder.list();
                adapter.loadedCount += 20;
            } else {
                builder = adapter.messageDao.queryBuilder();
                builder.where(MessageDao.Properties.From.eq(adapter.sessionKey));
                builder.limit(currentSize - adapter.loadedCount);
                builder.where(MessageDao.Properties.Id.ge(adapter.messageIds.get(currentSize - 1))).orderAsc(MessageDao.Properties.Id);

                result = builder.list();
                // Local paging ends here; the next load goes straight to the empty-result path and
                // then to the server.
                adapter.useLocalHistory = false;
                adapter.loadedCount = 0;
            }
        } else {
            result = new ArrayList<MessageRecord>();
        }
        // The records are converted into ChatMessage objects with the activity as context before
        // they are returned to the UI thread.
        return MessageConverter.fromRecords(result, adapter.baseActivity);
    }

    protected void onLoaded(List<ChatMessage> result) {
        Log.d("MessageAdapter", "------------ loadHistoryMeassageFromDB result=" + result);
        // An empty result switches off local history and loads server history instead.
        if (result == null || result.size() == 0) {
            adapter.useLocalHistory = false;
            adapter.loadServerHistory();
        } else {
            // A non-empty page is handed to the activity with position 0.
            adapter.baseActivity.updateMessages(result, 0);
        }

        // Cleared after both branches, so a new load can start whether local or server history was
        // used.
        adapter.loading = false;
    }

    @Override
    protected List<ChatMessage> doInBackground(Void... params) {
        return loadMessages(params);
    }

    @Override
    protected void onPostExecute(List<ChatMessage> result) {
        onLoaded(result);
    }
}
