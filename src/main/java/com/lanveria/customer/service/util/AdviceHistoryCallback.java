/*
 * Handles the HTTP reply that carries a user's advice history. onResponse hands the body text to
 * handleResponse, which parses the JSON envelope and passes the data array to parseAdvices only
 * when its code is 0. parseAdvices turns each element into an AdviceRecord and logs its domain. An
 * error on one element is caught inside the loop, so the remaining elements are still read.
 * Network failures reach only onError, which logs them.
 */
package com.lanveria.customer.service.util;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.entity.AdviceRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class AdviceHistoryCallback extends ResponseCallback {
    final FileUploadHelper owner;

    AdviceHistoryCallback(FileUploadHelper owner) {
        this.owner = owner;
    }

    /**
     * Returns at once for a null array, which optJSONArray gives when data is absent or is not an
     * array; an empty array simply skips the loop.
     */
    private void parseAdvices(JSONArray advices) {
        if (advices == null) {
            return;
        }

        int len = advices.length();

        if (len > 0) {
            for (int i = 0; i < len; i++) {
                try {
                    // optJSONObject gives null for a non-object element, so the first optString
                    // call throws and the catch below skips only that element.
                    JSONObject obj = advices.optJSONObject(i);
                    String gid = obj.optString("gid");
                    String clientId = obj.optString("client_id");
                    String onlyid = obj.optString("gid");
                    int id = obj.optInt("id");
                    String content = obj.optString("content");
                    String phone = obj.optString("phone");
                    String mail = obj.optString("mail");
                    long clock = obj.optLong("clock");
                    String reply = obj.optString("reply");
                    long replyClock = obj.optLong("reply_clock");

                    final AdviceRecord ap = new AdviceRecord(gid, clientId, onlyid);

                    ap.setId(id);
                    ap.setContent(content);
                    ap.setPhone(phone);
                    ap.setMail(mail);
                    ap.setClock(clock);
                    ap.setReplyClock(replyClock);
                    ap.setReply(reply);

                    Log.d("IMFileUploadHelper", "obtainUserAdviceHistroy domain=" + ap.getDomain());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(okhttp3.Call error, Exception exception) {
        Log.d("IMFileUploadHelper", "obtainUserAdviceHistroy onError:" + exception);
    }

    @Override
    public void onResponse(Object result) {

        handleResponse((String) result);
    }

    public void handleResponse(String result) {
        Log.d("IMFileUploadHelper", "obtainUserAdviceHistroy onResponse:" + result);
        try {

            JSONObject obj = new JSONObject(result);
            // A reply with no code field reads as -1, so it counts as a failure and nothing is
            // parsed.
            int resultCode = obj.optInt("code", -1);
            String desc = obj.optString("desc");
            Log.d("IMFileUploadHelper", "obtainUserAdviceHistroy onResponse desc:" + desc);
            if (resultCode == 0) {
                JSONArray data = obj.optJSONArray("data");
                Log.d("IMFileUploadHelper", "obtainUserAdviceHistroy success data=" + data);
                parseAdvices(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
