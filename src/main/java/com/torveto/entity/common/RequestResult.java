/*
 * Holds a request's outcome. It starts as success with an empty retStr.
 */
package com.torveto.entity.common;

public class RequestResult {
	public static final int REQUEST_RESULT_ERROR = -1;
	public static final int REQUEST_SUCCESS = 1;
	public static final int REQUEST_TIMEOUT = 0;
	public String retStr = "";
	public int code = REQUEST_SUCCESS;
}
