/*
 * Mutable holder for a report the player is still writing. Its setters are filled from the form,
 * and toString turns all six fields into one JSON object string, which serves as the saved draft.
 * A fresh instance has "" in every string field and 0 as its type.
 */
package com.lanveria.customer.service.domain;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One report as the form sends it. toString gives the draft JSON that InformFragment saves and
 * restores (keys report_mid, report_data, report_type, report_content, report_pics,
 * report_tmp_pics).
 */
public class InformData {
    /**
     * Starting as "" keeps each key present in toString's JSON, because org.json's put removes a
     * key whose value is null; a null passed through a setter therefore drops that key from the
     * draft.
     */
    private String reportMid = "";
    private String reportData = "";
    /**
     * Defaults to 0 and is written to the JSON as a number, unlike the string fields around it.
     */
    private int reportType;
    private String reportContent = "";
    private String reportPics = "";
    private String reportTmpPics = "";

    public String getReportMid() {
        return reportMid;
    }

    public void setReportMid(String reportMid) {
        this.reportMid = reportMid;
    }

    public String getReportData() {
        return reportData;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getReportPics() {
        return reportPics;
    }

    public void setReportPics(String reportPics) {
        this.reportPics = reportPics;
    }

    public void setReportTmpPics(String reportTmpPics) {
        this.reportTmpPics = reportTmpPics;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("report_mid", reportMid);
            json.put("report_data", reportData);
            json.put("report_type", reportType);
            json.put("report_content", reportContent);
            json.put("report_pics", reportPics);
            json.put("report_tmp_pics", reportTmpPics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the stack trace is printed and the keys added before the failure are
        // still returned, so the caller never sees the exception.
        return json.toString();
    }
}
