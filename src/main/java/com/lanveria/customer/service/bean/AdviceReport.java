package com.lanveria.customer.service.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One advice as the form sends it. toString gives the draft JSON that CommentFragment saves and
 * restores (keys content, phone, mail, advise_type, advise_pics, advise_tmp_pics).
 */
public class AdviceReport {
    private String phone = "";
    private String mail = "";
    private int adviseType;
    private String content = "";
    private String tmpPictures = "";
    private String pictures = "";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getAdviseType() {
        return adviseType;
    }

    public void setAdviseType(int adviseType) {
        this.adviseType = adviseType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTmpPictures(String tmpPictures) {
        this.tmpPictures = tmpPictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    /**
     * The uploaded picture URLs as the text of a JSON array, sent as "pic".
     */
    public String getPic() {
        return pictures;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("phone", phone);
            json.put("mail", mail);
            json.put("advise_type", adviseType);
            json.put("advise_pics", pictures);
            json.put("advise_tmp_pics", tmpPictures);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
