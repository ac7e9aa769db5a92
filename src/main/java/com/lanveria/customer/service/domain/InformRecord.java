/*
 * Holds one report from the history list. The constructor fixes gid, client id and only id;
 * Builder then fills the other fields through the setters and hands back the same record. The
 * getters feed the list row, and getTime turns the clock, counted in seconds, into a formatted
 * date. getDomain turns the record back into a JSON string.
 */
package com.lanveria.customer.service.domain;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One report of the history (report/history), with the server's reply and its unread state. The
 * clock is in seconds.
 */
public class InformRecord {
    /**
     * These three are set only by the constructor, so a record keeps its gid, client id and only
     * id for its whole life.
     */
    private final String gid;
    private final String clientId;
    private final String onlyId;
    private int id;
    private String reportMid;
    private String reportType;
    private String reportContent;
    private String reportPics;
    private long clock;
    private String reply;
    private boolean unread;

    public InformRecord(String gid, String clientId, String onlyId) {
        this.gid = gid;
        this.clientId = clientId;
        this.onlyId = onlyId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReportMid(String reportMid) {
        this.reportMid = reportMid;
    }

    /**
     * The type's label, as InformType.toString gives it.
     */
    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public void setReportPics(String reportPics) {
        this.reportPics = reportPics;
    }

    public void setClock(long clock) {
        this.clock = clock;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same id as getId, so the number shown for a row and the record's id are always
     * equal.
     */
    public int getNum() {
        return id;
    }

    public String getMid() {
        return reportMid;
    }

    public String getType() {
        return reportType;
    }

    public String getContent() {
        return reportContent;
    }

    public String getReply() {
        return reply;
    }

    /**
     * The report's time as "yyyy-MM-dd HH:mm", or "" without a clock.
     */
    public String getTime() {
        // The seconds are multiplied by 1000 because Date takes milliseconds; for example, a clock
        // of 60 becomes Date(60000), one minute past the epoch. The result is formatted in the
        // device's default time zone. A new formatter is made on each call.
        return clock == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(clock * 1000));
    }

    /**
     * True while the reply is unread.
     */
    public boolean getState() {
        return unread;
    }

    public String getDomain() {
        JSONObject json = new JSONObject();
        try {
            // Every field except unread goes into the JSON, and org.json's put removes a key when
            // its value is null, so unset strings are absent rather than null. If a put throws,
            // the keys added so far are returned.
            json.put("gid", gid).put("client_id", clientId).put("only_id", onlyId).put("id", id)
                    .put("report_mid", reportMid).put("report_type", reportType)
                    .put("report_content", reportContent).put("report_pics", reportPics)
                    .put("clock", clock).put("reply", reply);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Each setter writes straight into one record made by the constructor and returns the builder,
     * so calls can be chained in any order.
     */
    public static class Builder {
        private final InformRecord record;

        public Builder(String gid, String clientId, String onlyId) {
            record = new InformRecord(gid, clientId, onlyId);
        }

        public Builder setId(int id) {
            record.setId(id);
            return this;
        }

        public Builder setReportMid(String reportMid) {
            record.setReportMid(reportMid);
            return this;
        }

        public Builder setReportType(String reportType) {
            record.setReportType(reportType);
            return this;
        }

        public Builder setReportContent(String reportContent) {
            record.setReportContent(reportContent);
            return this;
        }

        public Builder setReportPics(String reportPics) {
            record.setReportPics(reportPics);
            return this;
        }

        public Builder setClock(long clock) {
            record.setClock(clock);
            return this;
        }

        public Builder setReply(String reply) {
            record.setReply(reply);
            return this;
        }

        public Builder setUnread(boolean unread) {
            record.setUnread(unread);
            return this;
        }

        /**
         * Returns the builder's single instance, not a copy: calling build twice gives the same
         * object, and setter calls made after build still change it.
         */
        public InformRecord build() {
            return record;
        }
    }
}
