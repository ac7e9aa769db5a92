/*
 * Handles the HTTP response that carries the chat module flags. The raw JSON string is parsed, and
 * only a response whose code is 0 is applied. For such a response, five integer flags are read
 * from data.modules, and the modules JSON is passed to the owner's listener. The flags are then
 * built into a DynamicInfoConfig, stored on the owning ChatManager, marked as cached, and saved to
 * preferences as a flag string. Network errors are only logged.
 */
package com.lanveria.customer.service.message;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.util.ImPreferences;

import org.json.JSONObject;

class DynamicInfoCallback extends ResponseCallback {
    /**
     * The ChatManager that receives the built config and the cached flag, and whose listener and
     * context are used.
     */
    final ChatManager owner;

    DynamicInfoCallback(final ChatManager chatManager) {
        this.owner = chatManager;
    }

    @Override
    public void onError(final okhttp3.Call request, final Exception e) {
        Log.d(ChatManager.TAG, "getDynamicInfo onError:" + e);
    }

    @Override
    public void onResponse(final Object response) {
        // The response arrives as an Object and is treated as the raw JSON body string.
        handleDynamicInfoResponse((String) response);
    }

    public void handleDynamicInfoResponse(final String response) {
        Log.d(ChatManager.TAG, "getDynamicInfo onResponse:" + response);
        try {
            final JSONObject object = new JSONObject(response);
            // A missing code defaults to -1, so a body without it is logged and otherwise ignored.
            final int code = object.optInt("code", -1);
            final String desc = object.optString("desc");
            Log.d(ChatManager.TAG, "getDynamicInfo onResponse desc:" + desc);
            if (code == 0) {
                final JSONObject data = object.optJSONObject("data");
                final JSONObject info = data.optJSONObject("modules");
                // optInt yields 0 for an absent key, so a module missing from the response is
                // stored as flag 0.
                final int advise = info.optInt("advise");
                final int appeal = info.optInt("appeal");
                final int report = info.optInt("report");
                final int chat = info.optInt("chat");
                final int bot = info.optInt("bot");
                // The listener sees the modules JSON before the new config replaces the old one on
                // the owner.
                if (this.owner.callback != null) {
                    this.owner.callback.onGetDynamicInfo(info.toString());
                }
                final ChatManager owner = this.owner;
                final DynamicInfoConfig.Builder builder = new DynamicInfoConfig.Builder();
                builder.setAppeal(appeal);
                builder.setAdvise(advise);
                builder.setReport(report);
                builder.setChat(chat);
                builder.setBot(bot);
                owner.dynamicInfo = builder.build();
                // The config is stored before its flag string is written, so the saved history
                // matches what was just built.
                this.owner.useCachedInfo = true;
                ImPreferences.setDynamicTabsHistory(this.owner.context, this.owner.dynamicInfo.toFlagString());
            }
        }
        catch (Exception e) {
            // A missing data or modules object throws inside the try and ends up here, so the
            // earlier config stays in place.
            e.printStackTrace();
        }
    }
}
