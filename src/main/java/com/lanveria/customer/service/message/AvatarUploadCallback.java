package com.lanveria.customer.service.message;

import android.text.TextUtils;
import android.util.Log;

import com.lanveria.customer.service.g.b.e_2;
import com.lanveria.customer.service.util.ImPreferences;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends e_2 {
    final MqttChatHandler manager;

    final String          avatarName;

    AvatarUploadCallback(MqttChatHandler manager, String avatarName) {
        super();

        this.manager = manager;
        this.avatarName = avatarName;
    }

    @Override
    public void a(e.i request, Exception ex) {
        Log.e("MqttCallbackHandler", "uploadAvatarImage onError:" + ex);
    }

    @Override
    public void a(String response) {
        Log.e("MqttCallbackHandler", "uploadAvatarImage onResponse:" + response);

        try {
            JSONObject obj = new JSONObject(response);

            // A missing code reads as -1 and counts as failure; only 0 succeeds.
            int code = obj.optInt("code", -1);
            if (code == 0) {
                String fileName = obj.optString("file");
                Log.d("MqttCallbackHandler", "uploadAvatarImage onResponse desc:" + obj.optString("desc"));
                if (!TextUtils.isEmpty(fileName)) {
                    // The stored URL is rootUrl followed directly by the returned file name.
                    String headImgUrl = UrlConfig.rootUrl + fileName;

                    manager.mqttManager.getSessionInfo().setAvatarUrl(headImgUrl);
                    // The URL is kept both in the session and in preferences under avatarName.
                    ImPreferences.putString(manager.activity, avatarName, headImgUrl);

                    String avatar = ChatSession.getInstance(manager.activity).resolveAvatarUrl(headImgUrl,
                            manager.activity);

                    // The chat-ready message goes out only after a successful upload.
                    manager.sendChatReadyMsg(avatar);

                    // Success returns here; a bad code or empty file name falls through to the
                    // error handler, which only logs.
                    return;
                }
                Log.e("MqttCallbackHandler", "uploadAvatarImage filename is empty:");
            } else {
                Log.e("MqttCallbackHandler", "uploadAvatarImage return code :" + code);
            }
            a(null, null);
        } catch (JSONException e) {
            // A response that is not JSON is only printed; the error handler is not called.
            e.printStackTrace();
        }
    }
}
