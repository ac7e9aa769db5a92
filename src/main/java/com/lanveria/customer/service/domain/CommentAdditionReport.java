/*
 * Plain mutable holder for one thread reply: its own id, the id of the advice it belongs to, its
 * type, its text and its clock. Each field is read and written through a getter and setter with no
 * checks, and starts at Java's default of zero or null.
 */
package com.lanveria.customer.service.domain;

/**
 * One reply in an advice's thread (advise/history replies[]): type 0 is a staff reply, any other
 * type the player's follow-up.
 */
public class CommentAdditionReport {
    private int replyId;
    private int adviseId;
    private int type;
    private String content;
    private long clock;

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getAdviseId() {
        return adviseId;
    }

    public void setAdviseId(int adviseId) {
        this.adviseId = adviseId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getClock() {
        return clock;
    }

    public void setClock(long clock) {
        this.clock = clock;
    }

    @Override
    public String toString() {
        // Meant for logging: fields are joined as they are, so a null content prints as the word
        // null.
        return "CommentAdditionReport [replyId=" + replyId + ", adviseId=" + adviseId + ", type=" + type
                + ", content=" + content + ", clock=" + clock + "]";
    }
}
