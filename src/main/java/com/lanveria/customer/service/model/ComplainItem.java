package com.lanveria.customer.service.model;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * One complaint (appeal) about a lost account, as sent by the form and as read back from the
 * history with the server's reply. errInfo names the fields the server wants corrected, as a
 * comma-separated list of the request's keys (lost_mid, lost_time, lost_chip, ip, last_chip,
 * first_login_time, last_login_time, bank); a complaint with any is open to an appeal.
 */
public class ComplainItem implements Cloneable {
	private String gid;
	private String clientId;
	private String serverId;
	private String sourceGid;
	private int id;
	private long clock;
	private int deviceType;
	private long lostMid;
	private String lostTime;
	private long lostChip;
	private String ip;
	private String firstLoginTime;
	private String lastLoginTime;
	private long lastChip;
	private long bank;
	private String reply;
	private boolean unread;
	private String errInfo;
	private String status;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setSourceGid(String sourceGid) {
		this.sourceGid = sourceGid;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/** The number the history shows for the complaint: its server id. */
	public int getNumber() {
		return id;
	}

	/** The lost account the complaint is about, the title of its row in the history. */
	public String getTitle() {
		return "ID:" + lostMid;
	}

	public long getClock() {
		return clock;
	}

	public void setClock(long clock) {
		this.clock = clock;
	}

	/** When the complaint was sent; the server's clock is in seconds. */
	public String getDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(clock * 1000));
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public long getLostMid() {
		return lostMid;
	}

	public void setLostMid(long lostMid) {
		this.lostMid = lostMid;
	}

	public String getLostTime() {
		return lostTime;
	}

	public void setLostTime(String lostTime) {
		this.lostTime = lostTime;
	}

	public long getLostChip() {
		return lostChip;
	}

	public void setLostChip(long lostChip) {
		this.lostChip = lostChip;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getFirstLoginTime() {
		return firstLoginTime;
	}

	public void setFirstLoginTime(String firstLoginTime) {
		this.firstLoginTime = firstLoginTime;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public long getLastChip() {
		return lastChip;
	}

	public void setLastChip(long lastChip) {
		this.lastChip = lastChip;
	}

	public long getBank() {
		return bank;
	}

	public void setBank(long bank) {
		this.bank = bank;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	public void setErrInfo(String errInfo) {
		this.errInfo = errInfo;
	}

	/** The fields to correct, which the history offers an appeal for. */
	public String getAdditionInfo() {
		return errInfo;
	}

	public boolean isFieldFlagged(String key) {
		return !TextUtils.isEmpty(errInfo) && Arrays.asList(errInfo.replace(" ", "").split(",")).contains(key);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public ComplainItem clone() throws CloneNotSupportedException {
		return (ComplainItem) super.clone();
	}
}
