/*
 * Holds the text for one expanded complaint entry as show fields. A set of record-style setters
 * maps onto those same fields: setId(12) stores "12" in showNum, setCreateTime fills showId,
 * setAdviseType fills showType and setReply fills showCallBack. Because both kinds of setter write
 * the same fields, the last call wins. showPictures holds JSON array text and is read only through
 * getFirstPicture, and setReplyTime keeps nothing.
 */
package com.lanveria.customer.service.model;

import com.lanveria.customer.service.domain.CommentAdditionReport;

import java.util.List;

import org.json.JSONArray;

public class ExpandedChildEntity {
	private String showNum;
	private String showId;
	private String showType;
	private String showContent;
	private String showCallBack;
	private String showEmail;
	private String showPhoneNum;
	private List<CommentAdditionReport> addtionalDomain;
	
	/**
	 * Readable only through getFirstPicture; toString lists every field except this one.
	 */
	private String showPictures;

	public void setId(int id) {
		// The number is turned into text, so 12 becomes "12".
		this.showNum = String.valueOf(id);
	}
	public void setCreateTime(String createTime) {
		// The create time is stored in showId and is overwritten by any later setShowId call.
		this.showId = createTime;
	}
	public void setContent(String content) {
		this.showContent = content;
	}
	public void setReplyTime(String replyTime) {
		// Not shown: the list shows no reply time.
	}
	public void setAdviseType(String adviseType) {
		this.showType = adviseType;
	}
	public void setPictures(String pictures) {
		this.showPictures = pictures;
	}
	public void setReply(String reply) {
		this.showCallBack = reply;
	}
	/**
	 * The first URL of the pictures' JSON array text, or "" without one.
	 */
	public String getFirstPicture() {
		try {
			// The text is parsed on every call. Text that does not parse as a JSON array throws
			// and yields "", and an empty array also gives "" through optString.
			return new JSONArray(showPictures).optString(0);
		} catch (Exception e) {
			return "";
		}
	}
	
	public List<CommentAdditionReport> getAddtionalDomain() {
		// Returns the stored list itself, so changes made by the caller show up here.
		return addtionalDomain;
	}
	public void setAddtionalDomain(List<CommentAdditionReport> addtionalDomain) {
		this.addtionalDomain = addtionalDomain;
	}
	public void setShowEmail(String showEmail){
		this.showEmail = showEmail;
	}
	public String getShowEmail(){
		return showEmail;
	}
	public void setShowNum(String showNum){
		this.showNum = showNum;
	}
	public String getShowNum(){
		return showNum;
	}
	public void setShowId(String showId){
		this.showId = showId;
	}
	public String getShowId(){
		return showId;
	}
	public void setShowType(String showType){
		this.showType = showType;
	}
	public String getShowType(){
		return showType;
	}
	public void setShowContent(String showContent){
		this.showContent = showContent;
	}
	public String getShowContent(){
		return showContent;
	}
	
	
	public void setShowCallBack(String showCallBack){
		this.showCallBack = showCallBack;
	}
	public String getShowCallBack(){
		return showCallBack;
	}
	
	
	public void setShowPhoneNum(String showPhoneNum){
		this.showPhoneNum = showPhoneNum;
	}
	public String getShowPhoneNum(){
		return showPhoneNum;
	}
	@Override
	public String toString() {
		// Lists every field except showPictures, with the additional list printed through its own
		// toString.
		return "ExpandedChildEntity [showNum=" + showNum + ", showId=" + showId
				+ ", showType=" + showType + ", showContent=" + showContent
				+ ", showCallBack=" + showCallBack + ", showEmail="
				+ showEmail + ", showPhoneNum=" + showPhoneNum
				+ ", addtionalDomain=" + addtionalDomain + "]";
	}
	
	
	
}
