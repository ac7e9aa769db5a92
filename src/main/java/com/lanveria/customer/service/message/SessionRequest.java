package com.lanveria.customer.service.message;

import android.os.Bundle;

/**
 * A login, relogin, shift or logout request and its extras (logout: "end_type").
 */
public class SessionRequest {
    private final ChatSession.SessionAction action;
    private final Bundle extras;

    public SessionRequest(ChatSession.SessionAction action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }

    public ChatSession.SessionAction getAction() {
        return action;
    }

    public Bundle getExtras() {
        return extras;
    }
}
