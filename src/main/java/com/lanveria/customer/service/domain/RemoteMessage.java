/*
 * Holds one message from the server's chat history. Fields are set only through Builder, since the
 * class has no setters. The getters map the raw values for the chat view: getType gives the wire
 * code, getBody the text, and getDirection turns the from_client flag into a direction ordinal.
 */
package com.lanveria.customer.service.domain;

/**
 * One chat message of the server's history (chat/history): who sent it, its type and body, its
 * seq id and clock.
 */
public class RemoteMessage {
    /**
     * Every field starts at Java's default of zero or null until the matching Builder setter is
     * called.
     */
    private long id;
    private String sessionId;
    private String serviceId;
    private int fromClient;
    private long seqId;
    private int msgType;
    private String msg;
    private long clock;

    public long getId() {
        return id;
    }

    /** The message type's wire code. */
    public int getType() {
        return msgType;
    }

    public String getBody() {
        return msg;
    }

    /** The direction's ordinal: the player's own messages (from_client 1) were sent, others received. */
    public int getDirection() {
        // Only a fromClient of exactly 1 maps to 0. Any other value, such as 0 or 2, gives 1, so a
        // message is treated as received unless it is marked as the client's own.
        return fromClient == 1 ? 0 : 1;
    }

    public long getSeqId() {
        return seqId;
    }

    public long getClock() {
        return clock;
    }

    /**
     * The builder writes directly into the private fields of one message, which it creates when
     * the builder itself is constructed.
     */
    public static class Builder {
        private final RemoteMessage message = new RemoteMessage();

        public Builder setId(long id) {
            message.id = id;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            message.sessionId = sessionId;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            message.serviceId = serviceId;
            return this;
        }

        public Builder setFromClient(int fromClient) {
            message.fromClient = fromClient;
            return this;
        }

        public Builder setSeqId(long seqId) {
            message.seqId = seqId;
            return this;
        }

        public Builder setMsgType(int msgType) {
            message.msgType = msgType;
            return this;
        }

        public Builder setMsg(String msg) {
            message.msg = msg;
            return this;
        }

        public Builder setClock(long clock) {
            message.clock = clock;
            return this;
        }

        public RemoteMessage build() {
            // Returns that same instance, so a later setter call on this builder changes a message
            // that was already built.
            return message;
        }
    }
}
