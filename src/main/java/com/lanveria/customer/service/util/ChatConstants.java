/*
 * Holds shared tab-index constants for three page types, plus label strings for content fields.
 */
package com.lanveria.customer.service.util;

public class ChatConstants {
	/*==============页面类型==============*/
	public static int complainTab = 0;
	public static int informTab = 1;
	public static int commentTab = 2;
	
	public static String[] labels = {"举报内容:", "内容:"};
}
