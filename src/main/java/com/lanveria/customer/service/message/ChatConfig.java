package com.lanveria.customer.service.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.lanveria.customer.service.domain.ServiceDomainProto;

/**
 * The chat settings the screens read (ChatSession.getConfig(), getSettings() and getUserConfig()):
 * the ids, token and switches ChatManager.enterChat put in the launch bundle, and the session id
 * of the current session.
 */
public class ChatConfig {

    private final ChatSession session;
    private String token;

    ChatConfig(ChatSession session) {
        this.session = session;
    }

    private Bundle infos() {
        return session.getInfos();
    }

    public String getGid() {
        return infos().getString("gameId", "");
    }

    public String getSiteId() {
        return infos().getString("siteId", "");
    }

    public String getClientId() {
        return infos().getString("stationId", "");
    }

    public String getStationId() {
        return getClientId();
    }

    public String getUserId() {
        return getClientId();
    }

    public String getNickname() {
        return infos().getString("nickName", "");
    }

    /** The token station info gave this screen, else the one ChatManager got with the settings. */
    public String getToken() {
        return token != null ? token : infos().getString("token", "");
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return session.getSessionInfo().getSessionId();
    }

    public boolean hasSession() {
        return !TextUtils.isEmpty(getSessionId());
    }

    public ServiceDomainProto.ServiceIdentity getHeader() {
        return session.getServiceIdentity();
    }

    /** A normal (non-VIP) chat asks for its station's info first. */
    public boolean isStationEnabled() {
        return !"3".equals(infos().getString("role", "2"));
    }

    public boolean isComplainEnabled() {
        return infos().getBoolean("apppear", false);
    }

    public boolean isInformEnabled() {
        return infos().getBoolean("inform", true);
    }

    public boolean isCommentEnabled() {
        return infos().getBoolean("comment", true);
    }

    /** Dates are picked year first unless the game asks for the other order (timeOrder false). */
    public boolean isYearFirst() {
        return infos().getBoolean("timeOrder", true);
    }

    public boolean isShowContact() {
        return isContactEnabled();
    }

    public boolean isContactEnabled() {
        return infos().getBoolean("contactMode", true);
    }

    /** What the player gives as contact: "email" (the default) or "phone". */
    public String getLoginType() {
        return infos().getString("commentShow", "email");
    }

    /** "1" keeps no chat history on the device. */
    public String getSendRule() {
        return infos().getString("sendRule", "0");
    }

    public boolean is24HourFormat() {
        Context context = session.getContext();
        return context == null || DateFormat.is24HourFormat(context);
    }
}
