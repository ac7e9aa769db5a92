/*
 * Second step of loading the history. It holds the history text from HistoryCallback while the
 * reply texts load, then hands that text and the parent's notify flag to the fragment's
 * onHistoryResponse.
 */
package com.lanveria.customer.service.complain;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

class ReplyCallback extends ResponseCallback {
    final HistoryCallback parent;
    final String reply;
    
    ReplyCallback(HistoryCallback parent, String reply) {
        this.parent = parent;
        this.reply = reply;
    }
    
    @Override
    public void onError(okhttp3.Call call, Exception e) {
        // show the history even when the reply texts could not be loaded
        parent.owner.onHistoryResponse(reply, parent.notify);
    }
    
    @Override
    public void onResponse(Object obj) {
        handleReply((String) obj);
    }
    
    public void handleReply(String s) {
        Log.d("MenuFragment", "service reply : s: " + s);
        // The parsed status texts are stored on the fragment, and useDefaultReply is set true, so
        // later history loads skip this request.
        parent.owner.statusTexts = ReplyParser.parse(s);
        parent.owner.useDefaultReply = true;
        parent.owner.onHistoryResponse(reply, parent.notify);
    }
    
}
