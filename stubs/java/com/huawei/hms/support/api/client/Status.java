package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Stand-in for the HMS SDK's Status: a result code, its message and, when the user can resolve it,
 * the PendingIntent (or the stand-in page's Intent) that does so.
 */
public class Status {
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;
    private Intent resolutionIntent;

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, (PendingIntent) null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public Status(int statusCode, String statusMessage, Intent resolutionIntent) {
        this(statusCode, statusMessage, (PendingIntent) null);
        this.resolutionIntent = resolutionIntent;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Null for a Status built from an Intent even though hasResolution is true; in HMS,
     * hasResolution means this PendingIntent is set.
     */
    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean hasResolution() {
        return resolution != null || resolutionIntent != null;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (hasResolution()) {
            if (resolution != null) {
                activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
            } else {
                activity.startActivityForResult(resolutionIntent, requestCode);
            }
        }
    }
}
