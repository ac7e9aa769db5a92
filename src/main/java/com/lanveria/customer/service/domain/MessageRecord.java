/*
 * Plain mutable record for one chat message row. MessageDao reads and writes every field through
 * the getters and setters. The ten-argument constructor takes values in the table's column order,
 * from id through to.
 */
package com.lanveria.customer.service.domain;

public class MessageRecord {

    /**
     * A null id is left unbound on insert so SQLite assigns one, which MessageDao then writes back
     * here.
     */
    private Long id;
    /**
     * Nullable, and stored in a TEXT column that allows NULL.
     */
    private String textMessageBody;
    /**
     * type, direct and status are primitives mapped to NOT NULL INTEGER columns, so they default
     * to 0 rather than null.
     */
    private int type;
    private int direct;
    private int status;
    /**
     * Mapped to the NOT NULL MSG_TIME column as a 64-bit integer.
     */
    private long msgTime;
    /**
     * voiceLength and uri are boxed or reference types, so an unset value stays null in the
     * database.
     */
    private Long voiceLength;
    private String uri;
    /** Not-null value. */
    private String from;
    /** Not-null value. */
    private String to;

    public MessageRecord() {
    }

    public MessageRecord(Long id, String textMessageBody, int type, int direct, int status, long msgTime, Long voiceLength, String uri, String from, String to) {
        this.id = id;
        this.textMessageBody = textMessageBody;
        this.type = type;
        this.direct = direct;
        this.status = status;
        this.msgTime = msgTime;
        this.voiceLength = voiceLength;
        this.uri = uri;
        this.from = from;
        this.to = to;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTextMessageBody() {
        return textMessageBody;
    }

    public void setTextMessageBody(String textMessageBody) {
        this.textMessageBody = textMessageBody;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Long getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(Long voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /** Not-null value. */
    public String getFrom() {
        return from;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setFrom(String from) {
        this.from = from;
    }

    /** Not-null value. */
    public String getTo() {
        return to;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setTo(String to) {
        this.to = to;
    }

}
