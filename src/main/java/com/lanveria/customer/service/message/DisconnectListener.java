/*
 * BaseMessage subclass that, on disconnect, logs the session state it was built with and cleans up
 * the session. Cleanup runs for any state other than FINSHED, and for FINSHED only when the
 * session reports it still needs cleanup.
 */
package com.lanveria.customer.service.message;

import android.content.Context;
import android.util.Log;

class DisconnectListener extends BaseMessage {

    final ChatSession session;
    final ChatSession.ConnectionState state;

    DisconnectListener(ChatSession session, Context context, BaseMessage.ActionType type, String host, String[] topic,
            ChatSession.ConnectionState state) {
        super(context, type, host, topic);
        this.session = session;
        this.state = state;
    }

    @Override
    public void disconnect() {
        Log.d("ChatConversation", "disConnectToServer ：logout disconnect message status=" + state);
        if (state != ChatSession.ConnectionState.FINSHED || session.needsCleanup()) {
            session.cleanup();
        }
    }
}
