package com.lanveria.customer.service.util;

/**
 * Fields are not final, so any caller can change them.
 */
public class ChatConstants {
	/*==============按钮状态==============*/
	public static int stateIdle = 0;
	public static int stateOne = 1;
	public static int stateTwo = 2;
	
	public static String[] labels = {"举报内容:", "内容:"};
}
