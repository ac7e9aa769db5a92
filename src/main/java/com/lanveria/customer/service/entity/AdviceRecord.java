/*
 * Holds one advice from the history, with its thread of replies and its read state. The
 * constructor fixes gid, client id and only id; Builder fills the rest, partly through the setters
 * and partly by writing fields directly. The getters feed the history row and its detail view;
 * format turns each clock, counted in seconds, into a date string, and getDomain serializes part
 * of the record to JSON.
 */
package com.lanveria.customer.service.entity;

import com.lanveria.customer.service.domain.CommentAdditionReport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One advice of the history (advise/history) with its replies and read state. Clocks are in
 * seconds.
 */
public class AdviceRecord {
    /**
     * Set only by the constructor, so they stay fixed for the record's life.
     */
    private final String gid;
    private final String clientId;
    private final String onlyId;
    private int id;
    private String content;
    private long clock;
    /**
     * Stays 0 unless setReplyClock is called, because Builder has no setter for it; while it is 0,
     * getReplyTime returns "".
     */
    private long replyClock;
    private String mail;
    private String phone;
    private String reply;
    private boolean read;
    private String adviceType;
    private String pictures;
    private List<CommentAdditionReport> replies;

    public AdviceRecord(String gid, String clientId, String onlyId) {
        this.gid = gid;
        this.clientId = clientId;
        this.onlyId = onlyId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setClock(long clock) {
        this.clock = clock;
    }

    public void setReplyClock(long replyClock) {
        this.replyClock = replyClock;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getMail() {
        return mail;
    }

    public String getPhone() {
        return phone;
    }

    public String getReply() {
        return reply;
    }

    public String getAdviseType() {
        return adviceType;
    }

    public String getPictures() {
        return pictures;
    }

    public List<CommentAdditionReport> getReplies() {
        return replies;
    }

    public String getCreateTime() {
        return format(clock);
    }

    public String getReplyTime() {
        return format(replyClock);
    }

    /**
     * The date shown at the right of the history row.
     */
    public String getScore() {
        // Formats the same creation clock as getCreateTime, so both return the same string.
        return format(clock);
    }

    /**
     * True while the advice has replies the player has not read.
     */
    public boolean getStatus() {
        // Inverts read: a record built with setRead(true) gives false here, and one that never
        // calls setRead also gives true, since read starts false.
        return !read;
    }

    private static String format(long seconds) {
        // A value of 0 means "no time" and gives "". Otherwise the seconds are multiplied by 1000
        // for Date and shown in the device's default time zone; for example, 86400 is one day
        // after the epoch.
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    public String getDomain() {
        JSONObject json = new JSONObject();
        try {
            // Only these ten keys are written; read, adviceType, pictures and replies are left
            // out. org.json's put removes a key whose value is null, so unset strings are absent,
            // and on an exception the keys added so far are returned.
            json.put("gid", gid).put("client_id", clientId).put("only_id", onlyId).put("id", id)
                    .put("content", content).put("clock", clock).put("reply_clock", replyClock)
                    .put("mail", mail).put("phone", phone).put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static class Builder {
        private final AdviceRecord record;

        /**
         * The from and to arguments become the record's clientId and onlyId, in that order.
         */
        public Builder(String gid, String from, String to) {
            record = new AdviceRecord(gid, from, to);
        }

        public Builder setId(int id) {
            record.setId(id);
            return this;
        }

        public Builder setContent(String content) {
            record.setContent(content);
            return this;
        }

        public Builder setClock(long clock) {
            record.setClock(clock);
            return this;
        }

        public Builder setMail(String mail) {
            record.setMail(mail);
            return this;
        }

        public Builder setPhone(String phone) {
            record.setPhone(phone);
            return this;
        }

        public Builder setReply(String reply) {
            record.setReply(reply);
            return this;
        }

        /**
         * These four fields have no setter on the record, so the builder assigns them directly;
         * the builder is the only way to set them.
         */
        public Builder setRead(boolean read) {
            record.read = read;
            return this;
        }

        public Builder setAdviceType(String adviceType) {
            record.adviceType = adviceType;
            return this;
        }

        public Builder setPictures(String pictures) {
            record.pictures = pictures;
            return this;
        }

        public Builder setReplies(List<CommentAdditionReport> replies) {
            // Keeps the caller's list reference, so later changes to that list show through
            // getReplies.
            record.replies = replies;
            return this;
        }

        public AdviceRecord build() {
            // Returns the builder's single record, so calling build again, or calling a setter
            // after build, affects the same object.
            return record;
        }
    }
}
