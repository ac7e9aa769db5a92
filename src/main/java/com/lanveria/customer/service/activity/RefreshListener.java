/*
 * Pull-to-refresh listener that reloads the chat list unless the adapter is already loading, in
 * which case it shows a loading toast through ShowLoadingRunnable.
 */
package com.lanveria.customer.service.activity;

import com.lanveria.customer.service.widget.PullToRefreshListView;

class RefreshListener implements PullToRefreshListView.OnRefreshListener {
    final NormalChatActivity activity;

    RefreshListener(NormalChatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        if (!activity.chatAdapter.isLoading())
        {
            activity.refreshList();
        }
        else
        {
            // Posting through runOnUiThread puts the toast on the UI thread.
            activity.runOnUiThread(new ShowLoadingRunnable(this));
        }
    }
}
