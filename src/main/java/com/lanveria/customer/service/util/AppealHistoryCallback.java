/*
 * Handles the HTTP reply that holds a user's appeal history, in the same way as the other history
 * callbacks. onResponse forwards the body string to handleResponse, which requires code 0 before
 * it hands the data array to parseAppeals. Each array element becomes a ComplainItem whose fields
 * are copied one by one from the JSON keys, and the item is logged through its toString. A failure
 * on one element is caught inside the loop, so later elements are still read.
 */
package com.lanveria.customer.service.util;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.model.ComplainItem;

import org.json.JSONArray;
import org.json.JSONObject;

class AppealHistoryCallback extends ResponseCallback {
    final FileUploadHelper owner;

    AppealHistoryCallback(FileUploadHelper owner) {
        this.owner = owner;
    }

    private void parseAppeals(JSONArray appeals) {
        if (appeals == null) {
            return;
        }

        int len = appeals.length();

        if (len > 0) {
            for (int i = 0; i < len; i++) {
                try {
                    // A non-object element gives null here, so the next call throws and the catch
                    // skips only that element.
                    JSONObject obj = appeals.optJSONObject(i);
                    String onlyid = obj.optString("gid");
                    String clientId = obj.optString("client_id");
                    String gid = obj.optString("gid");
                    // optInt and optLong yield 0 for absent or non-numeric fields.
                    int id = obj.optInt("id");
                    int deviceType = obj.optInt("device_type");
                    long mid = obj.optLong("lost_mid");
                    // String fields use optString, so an absent key becomes an empty string rather
                    // than null.
                    String lostTime = obj.optString("lost_time");
                    long chip = obj.optLong("lost_chip");
                    String firstTime = obj.optString("first_login_time");
                    String lastTime = obj.optString("last_login_time");
                    String logIp = obj.optString("ip");
                    // The key last_chip is held in the local balance and stored with setLastChip,
                    // and lost_mid goes to setLostMid.
                    long balance = obj.optLong("last_chip");
                    long bank = obj.optLong("bank");
                    String reply = obj.optString("reply");

                    final ComplainItem ap = new ComplainItem();

                    ap.setGid(onlyid);
                    ap.setClientId(clientId);
                    ap.setSourceGid(gid);
                    ap.setId(id);
                    ap.setDeviceType(deviceType);

                    ap.setLostMid(mid);
                    ap.setLostTime(lostTime);
                    ap.setLostChip(chip);
                    ap.setFirstLoginTime(firstTime);
                    ap.setLastLoginTime(lastTime);
                    ap.setIp(logIp);
                    ap.setLastChip(balance);
                    ap.setBank(bank);
                    ap.setReply(reply);

                    Log.d("IMFileUploadHelper", "obtainUserAppealHistroy setReply=" + ap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(okhttp3.Call error, Exception exception) {
        Log.d("IMFileUploadHelper", "obtainUserAppealHistroy onError:" + exception);

    }

    @Override
    public void onResponse(Object result) {

        handleResponse((String) result);
    }

    public void handleResponse(String result) {
        Log.d("IMFileUploadHelper", "obtainUserAppealHistroy onResponse:" + result);
        try {

            // Text that is not a JSON object throws here and is caught below, so nothing is
            // parsed; a missing code reads as -1 and also skips parsing.
            JSONObject obj = new JSONObject(result);
            int resultCode = obj.optInt("code", -1);
            String desc = obj.optString("desc");
            Log.d("IMFileUploadHelper", "obtainUserAppealHistroy onResponse desc:" + desc);
            if (resultCode == 0) {
                JSONArray data = obj.optJSONArray("data");
                Log.d("IMFileUploadHelper", "obtainUserAppealHistroy success data=" + data);
                parseAppeals(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
