package com.huawei.hms.support.api.location.internal.cache;

import android.app.PendingIntent;
import android.os.Looper;

import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;

/**
 * Stand-in for the HMS SDK's cached location request: a request with the callback and looper, or
 * the PendingIntent, it delivers to.
 */
public class CachedRequest {
    private final String requestId;
    private final LocationRequest locationRequest;
    private final LocationCallback locationCallback;
    private final Looper looper;
    private final PendingIntent pendingIntent;

    public CachedRequest(String requestId, LocationRequest locationRequest, LocationCallback locationCallback,
            Looper looper, PendingIntent pendingIntent) {
        this.requestId = requestId;
        this.locationRequest = locationRequest;
        this.locationCallback = locationCallback;
        this.looper = looper;
        this.pendingIntent = pendingIntent;
    }

    public String getRequestId() {
        return requestId;
    }

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public LocationCallback getLocationCallback() {
        return locationCallback;
    }

    public Looper getLooper() {
        return looper;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
