/*
 * Same local paging as HistoryLoadTask, with a page size chosen by the caller in place of a fixed
 * 20. When fewer than pageSize messages come back, local history is turned off. Any local messages
 * found are added to the adapter at position 0, and the server is asked for the shortfall. The
 * request also passes the local count. loading is cleared after either path.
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

class HistoryPageLoadTask extends AsyncTask<Void, Void, List<ChatMessage>> {
    final MessageAdapter adapter;
    /**
     * Used both as the local query limit and as the total a load aims for across local and server
     * results.
     */
    final int            pageSize;

    HistoryPageLoadTask(MessageAdapter adapter, int pageSize) {
        super();
        this.adapter = adapter;
        this.pageSize = pageSize;
    }

    protected List<ChatMessage> loadMessages(Void... params) {
        int currentSize = adapter.messageIds.size();

        List<MessageRecord> result = null;
        Log.d("MessageAdapter", "------------ loadHistoryMeassageFromDB currentUserIdentity=" + adapter.sessionKey + ";currentSize=" + currentSize);
        if (currentSize > 0 && adapter.useLocalHistory) {
            QueryBuilder<MessageRecord> builder = null;

            // Same rule as with a fixed 20: pageSize + loadedCount - 1 stays at most currentSize -
            // 1.
            if (currentSize - adapter.loadedCount - pageSize >= 0) {
                builder = adapter.messageDao.queryBuilder();
                builder.where(MessageDao.Properties.From.eq(adapter.sessionKey));
                builder.limit(pageSize);
                builder.where(MessageDao.Properties.Id.ge(adapter.messageIds.get(pageSize + adapter.loadedCount - 1))).orderAsc(MessageDao.Properties.Id);

                result = builder.list();
                adapter.loadedCount += pageSize;
            } else {
                builder = adapter.messageDao.queryBuilder();
                builder.where(MessageDao.Properties.From.eq(adapter.sessionKey));
                builder.limit(currentSize - adapter.loadedCount);
                builder.where(MessageDao.Properties.Id.ge(adapter.messageIds.get(currentSize - 1))).orderAsc(MessageDao.Properties.Id);

                result = builder.list();
                // Turning local paging off and resetting the count makes every later load on this
                // adapter fall through to an empty result and the server.
                adapter.useLocalHistory = false;
                adapter.loadedCount = 0;
            }
        } else {
            result = new ArrayList<MessageRecord>();
        }
        return MessageConverter.fromRecords(result, adapter.baseActivity);
    }

    protected void onLoaded(List<ChatMessage> result) {
        Log.d("MessageAdapter", "------------ loadHistoryMeassageFromDB result=" + result);
        // A short page, including an empty one, counts as the end of local history.
        if (result == null || result.size() < pageSize) {
            adapter.useLocalHistory = false;

            int serverSize = pageSize;

            int resultSize = result == null ? 0 : result.size();

            if (result != null) {
                adapter.addMessages(result, 0);
                // With pageSize 20 and 12 local results, 12 messages are added and
                // requestHistory(8, 12) asks the server for the other 8.
                serverSize = pageSize - resultSize;
            }

            // A null result skips addMessages and requests a full pageSize from the server with 0
            // as the local count.
            adapter.requestHistory(serverSize, resultSize);
        } else {
            // A full page keeps local history on for the next load.
            adapter.baseActivity.updateMessages(result, 0);
        }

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
