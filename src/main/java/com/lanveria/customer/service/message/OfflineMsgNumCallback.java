/*
 * Turns the server reply for the unread offline message count into ServiceCallback calls. A
 * transport error calls onError with code 1. A reply with code 0 reports its "num" field, which
 * defaults to 0, through onGetUnreadMsgNum. Any exception while parsing or reporting calls onError
 * with code 1. A reply with any other code logs its description and calls neither method.
 */
package com.lanveria.customer.service.message;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class OfflineMsgNumCallback extends ResponseCallback {
    /**
     * Used only for its static TAG in log messages.
     */
    final ChatManager manager;

    final ServiceCallback callback;

    OfflineMsgNumCallback(ChatManager manager, ServiceCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(okhttp3.Call request, Exception ex) {
        Log.d(ChatManager.TAG, "getOfflineMsgNum onError:" + ex);
        callback.onError(1, "getOfflineMsgNum onError:" + ex);
    }

    @Override
    public void onResponse(String response) {
        Log.d(ChatManager.TAG, "manager getOfflineMsgNum onResponse:" + response);

        try {
            JSONObject obj = new JSONObject(response);

            // A missing code defaults to -1, which falls into the silent non-zero case.
            int code = obj.optInt("code", -1);
            String desc = obj.optString("desc");
            Log.d(ChatManager.TAG, "manager getOfflineMsgNum onResponse desc:" + desc);

            if (code == 0) {
                int offlineMsgNum = obj.optInt("num", 0);
                Log.d(ChatManager.TAG, "manager getOfflineMsgNum onResponse offlineMsgNum:" + offlineMsgNum);
                
                callback.onGetUnreadMsgNum(offlineMsgNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(1, "getOfflineMsgNum onResponse exception:" + e);
        }
    }
}
