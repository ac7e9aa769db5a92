/*
 * Logging sink with debug, error and exception levels, each taking a tag and message.
 */
package com.lanveria.customer.service.service;

public interface TraceLogger {
	void traceDebug(String tag, String message);

	void traceException(String tag, String message, Exception e);

	void traceError(String tag, String message);
}
