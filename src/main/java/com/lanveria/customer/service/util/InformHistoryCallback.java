/*
 * Handles the HTTP reply that lists a user's reports. onResponse passes the body string to
 * handleResponse, which parses the JSON, requires code 0 and forwards the data array to
 * parseInforms. Each element becomes an InformRecord, with the numeric report_type turned into
 * InformType text before it is stored, and the record's domain is logged. Exceptions are caught
 * per element inside the loop and also around the whole reply, so bad input is only printed.
 */
package com.lanveria.customer.service.util;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.inform.InformType;
import com.lanveria.customer.service.domain.InformRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class InformHistoryCallback extends ResponseCallback {
    final FileUploadHelper owner;

    InformHistoryCallback(FileUploadHelper owner) {
        this.owner = owner;
    }

    private void parseInforms(JSONArray informs) {
        if (informs == null) {
            return;
        }

        int len = informs.length();

        if (len > 0) {
            for (int i = 0; i < len; i++) {
                try {
                    // A non-object element gives null here, so the next call throws and only this
                    // element is skipped.
                    JSONObject obj = informs.optJSONObject(i);
                    String gid = obj.optString("gid");
                    String clientId = obj.optString("client_id");
                    String onlyid = obj.optString("gid");
                    int id = obj.optInt("id");
                    // report_mid is read as a string, not as a number.
                    String beInformMid = obj.optString("report_mid");
                    int type = obj.optInt("report_type");
                    String content = obj.optString("report_content");
                    String pics = obj.optString("report_pics");
                    long clock = obj.optLong("clock");
                    String reply = obj.optString("reply");

                    final InformRecord inform = new InformRecord(gid, clientId, onlyid);

                    inform.setId(id);
                    inform.setReportMid(beInformMid);
                    // The integer from report_type is mapped through InformType.fromValue and
                    // stored as that value's string form; anything this throws is caught below and
                    // drops only this element.
                    inform.setReportType(InformType.fromValue(type).toString());
                    inform.setReportContent(content);
                    inform.setReportPics(pics);
                    inform.setClock(clock);
                    inform.setReply(reply);

                    Log.d("IMFileUploadHelper", "obtainUserInformHistroy domain=" + inform.getDomain());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(okhttp3.Call error, Exception exception) {
        Log.d("IMFileUploadHelper", "obtainUserInformHistroy onError:" + exception);
    }

    @Override
    public void onResponse(Object result) {

        handleResponse((String) result);
    }

    public void handleResponse(String result) {
        Log.d("IMFileUploadHelper", "obtainUserInformHistroy onResponse:" + result);
        try {

            JSONObject obj = new JSONObject(result);
            // Without a code field the value is -1, which skips parsing just like any other
            // non-zero code.
            int resultCode = obj.optInt("code", -1);
            String desc = obj.optString("desc");
            Log.d("IMFileUploadHelper", "obtainUserInformHistroy onResponse desc:" + desc);
            if (resultCode == 0) {
                JSONArray data = obj.optJSONArray("data");
                Log.d("IMFileUploadHelper", "obtainUserInformHistroy success data=" + data);
                parseInforms(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
