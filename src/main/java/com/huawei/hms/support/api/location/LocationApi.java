/*
 * Declares the asynchronous location operations a client offers, each returning a Task. These
 * cover last-location and availability queries, updates by PendingIntent or by LocationCallback on
 * a Looper, geofences, mock location, settings checks and flushing.
 */
package com.huawei.hms.support.api.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import com.huawei.hms.location.GeofencingRequest;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;

import java.util.List;

public interface LocationApi {

    Task<Location> getLastLocation();

    Task<Void> removeLocationUpdates(PendingIntent callbackIntent);

    Task<Void> setMockLocation(Location mockLocation);

    Task<Void> addGeofences(GeofencingRequest request, PendingIntent callbackIntent);

    Task<Void> removeLocationCallback(LocationCallback locationCallback);

    Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent);

    /**
     * CachedRequestFlusher calls this with a cached entry's request, callback and looper when it
     * replays callback-based entries.
     */
    Task<Void> requestLocationCallbackUpdates(LocationRequest request, LocationCallback locationCallback, Looper looper);

    Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest checkRequestSettings);

    /**
     * The two overloads remove geofences either by a list of request id strings or by a
     * PendingIntent.
     */
    Task<Void> removeGeofences(List<String> geofenceRequestIds);

    Task<Void> removeGeofences(PendingIntent callbackIntent);

    Task<Void> setMockMode(boolean isMockMode);

    Task<Void> flushLocations();

    Task<Void> flushLocationsToIntent(PendingIntent pendingIntent);

    Task<LocationAvailability> getLocationAvailability();

}
