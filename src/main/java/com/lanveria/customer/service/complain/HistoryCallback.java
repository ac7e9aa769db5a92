/*
 * Receives the history response text and passes it to the fragment's onHistoryResponse with the
 * notify flag given at construction. While the fragment's useDefaultReply is false, it first
 * requests the reply texts through a ReplyCallback, which carries the same history text along. A
 * failed history request is only logged.
 */
package com.lanveria.customer.service.complain;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

class HistoryCallback extends ResponseCallback {

    final ComplainFragment owner;
    final boolean notify;

    HistoryCallback(ComplainFragment owner, boolean notify) {
        this.owner = owner;
        this.notify = notify;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        Log.e("MenuFragment", "obtainUserAdviceHistroy failed.");
        e.printStackTrace();
    }

    @Override
    public void onResponse(Object obj) {
        handleHistory((String) obj);
    }

    public void handleHistory(String s) {
        Log.d("MenuFragment", "obtainUserAppealHistroy success isNotify=" + notify + ";data=" + s);
        
        // A detached fragment has no activity, so the response is dropped here.
        if (owner.getActivity() == null) {
            Log.d("MenuFragment", "------------requireData activity is null");
            return;
        }
        
        // the reply texts are loaded once before the history is shown
        if (!owner.useDefaultReply) {
            owner.complainApi.requestReply(new ReplyCallback(this, s));
        } else {
            owner.onHistoryResponse(s, notify);
        }
    }

}
