package com.huawei.hms.support.api.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofencingRequest;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.location.internal.cache.CachedRequest;
import com.huawei.hms.support.api.location.internal.cache.RequestCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the HMS SDK's location client. The location service is not here: it keeps what it is
 * given (geofences by id with their PendingIntent, location requests in the RequestCache, the mock
 * mode and location) and answers from that; checks that need the service itself fail with
 * SERVICE_UNAVAILABLE.
 */
public class LocationClientImpl implements LocationApi {
    public static final int SERVICE_UNAVAILABLE = 1;

    private static final Map<String, PendingIntent> GEOFENCES = new HashMap<String, PendingIntent>();
    private static boolean mockMode;
    private static Location mockLocation;

    public LocationClientImpl(Activity activity, ClientSettings clientSettings) {
    }

    public LocationClientImpl(Context context, ClientSettings clientSettings) {
    }

    /**
     * The geofences the service holds, by id.
     */
    public static Map<String, PendingIntent> registeredGeofences() {
        synchronized (GEOFENCES) {
            return new HashMap<String, PendingIntent>(GEOFENCES);
        }
    }

    @Override
    public Task<Location> getLastLocation() {
        // Outside mock mode this gives null, where the HMS client gives the device's last known
        // location; in mock mode it gives whatever setMockLocation last stored, null included.
        return Task.fromResult(mockMode ? mockLocation : null);
    }

    @Override
    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        RequestCache.getInstance().remove(null, callbackIntent);
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> setMockLocation(Location location) {
        mockLocation = location;
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent callbackIntent) {
        synchronized (GEOFENCES) {
            for (Geofence geofence : request.getGeofences()) {
                // The PendingIntent is only stored here; no geofence transition ever fires it,
                // unlike the HMS client.
                GEOFENCES.put(geofence.getUniqueId(), callbackIntent);
            }
        }
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> removeLocationCallback(LocationCallback locationCallback) {
        RequestCache.getInstance().remove(locationCallback, null);
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        // The request is only cached: no location ever reaches this PendingIntent, or the callback
        // below, whereas the HMS client delivers locations to them.
        RequestCache.getInstance().add(new CachedRequest(UUID.randomUUID().toString(), request, null, null, callbackIntent));
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> requestLocationCallbackUpdates(LocationRequest request, LocationCallback locationCallback, Looper looper) {
        RequestCache.getInstance().add(new CachedRequest(UUID.randomUUID().toString(), request, locationCallback, looper, null));
        return Task.fromResult(null);
    }

    @Override
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return unavailable();
    }

    @Override
    public Task<Void> removeGeofences(List<String> geofenceRequestIds) {
        synchronized (GEOFENCES) {
            GEOFENCES.keySet().removeAll(geofenceRequestIds);
        }
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> removeGeofences(PendingIntent callbackIntent) {
        synchronized (GEOFENCES) {
            GEOFENCES.values().removeIf(callbackIntent::equals);
        }
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> setMockMode(boolean isMockMode) {
        mockMode = isMockMode;
        return Task.fromResult(null);
    }

    /**
     * No locations are batched here, so there is nothing to flush.
     */
    @Override
    public Task<Void> flushLocations() {
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> flushLocationsToIntent(PendingIntent pendingIntent) {
        return Task.fromResult(null);
    }

    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        return unavailable();
    }

    private static <T> Task<T> unavailable() {
        return Task.fromException(new ApiException(new Status(SERVICE_UNAVAILABLE, "location service not available")));
    }
}
