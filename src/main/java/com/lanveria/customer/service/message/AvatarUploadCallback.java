/*
 * Handles the server reply to an avatar image upload and, in every outcome, sends the chat-ready
 * message. A reply with code 0 and a non-empty file name gives an avatar URL under
 * UrlConfig.rootUrl. That URL is saved in the session info and in preferences under avatarName,
 * then sent as client info. Any other reply, including one that is not JSON, goes through onError,
 * which sends chat ready with an empty avatar URL.
 */
package com.lanveria.customer.service.message;

import android.text.TextUtils;
import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.util.ImPreferences;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends ResponseCallback {
    final MqttChatHandler manager;

    /**
     * Used as the preferences key under which the built avatar URL is stored.
     */
    final String          avatarName;

    AvatarUploadCallback(MqttChatHandler manager, String avatarName) {
        super();

        this.manager = manager;
        this.avatarName = avatarName;
    }

    /**
     * Without an uploaded avatar, chat ready still goes out, with empty client info.
     */
    @Override
    public void onError(okhttp3.Call request, Exception ex) {
        Log.e("MqttCallbackHandler", "uploadAvatarImage onError:" + ex);
        manager.sendChatReadyMsg(ChatSession.getInstance(manager.activity).buildClientInfo("", manager.activity));
    }

    @Override
    public void onResponse(String response) {
        Log.e("MqttCallbackHandler", "uploadAvatarImage onResponse:" + response);

        try {
            JSONObject obj = new JSONObject(response);

            // A missing code defaults to -1, so a reply without one counts as a failure.
            int code = obj.optInt("code", -1);
            if (code == 0) {
                String fileName = obj.optString("file");
                Log.d("MqttCallbackHandler", "uploadAvatarImage onResponse desc:" + obj.optString("desc"));
                if (!TextUtils.isEmpty(fileName)) {
                    String headImgUrl = UrlConfig.rootUrl + fileName;

                    manager.mqttManager.getSessionInfo().setAvatarUrl(headImgUrl);
                    ImPreferences.putString(manager.activity, avatarName, headImgUrl);

                    String avatar = ChatSession.getInstance(manager.activity).buildClientInfo(headImgUrl,
                            manager.activity);

                    manager.sendChatReadyMsg(avatar);

                    // Returning here keeps the fallback onError call below from sending a second
                    // chat-ready message.
                    return;
                }
                Log.e("MqttCallbackHandler", "uploadAvatarImage filename is empty:");
            } else {
                Log.e("MqttCallbackHandler", "uploadAvatarImage return code :" + code);
            }
            // Passing null for the exception makes the onError log read "null"; the cause has
            // already been logged above.
            onError(null, null);
        } catch (JSONException e) {
            // A response that is not JSON is a failed upload too.
            onError(null, e);
        }
    }
}
