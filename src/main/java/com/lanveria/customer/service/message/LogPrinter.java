/*
 * Routes TraceLogger calls to Android Log: debug traces go out at info level, and errors and
 * exceptions at error level, with the exception attached.
 */
package com.lanveria.customer.service.message;

import android.util.Log;

import com.lanveria.customer.service.service.TraceLogger;

public class LogPrinter implements TraceLogger {

    @Override
    public void traceDebug(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void traceException(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    @Override
    public void traceError(final String tag, final String message) {
        Log.e(tag, message);
    }
}
