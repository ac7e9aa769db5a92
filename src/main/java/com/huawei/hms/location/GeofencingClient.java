/*
 * Builds a LocationApi client from an Activity or a Context and forwards geofence add and remove
 * calls to it. Each call returns the client's Task unchanged.
 */
package com.huawei.hms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.huawei.hmf.tasks.Task;

import com.huawei.hms.support.api.location.LocationApi;
import com.huawei.hms.support.api.location.LocationClientFactory;

import java.util.List;

public class GeofencingClient {

    /**
     * Only one of activity and context is set, depending on which constructor ran; the other stays
     * null.
     */
    private Activity activity;
    private Context context;

    private LocationApi apiClient;

    public GeofencingClient(Activity activity) {
        this.activity = activity;
        this.apiClient = LocationClientFactory.newLocationClient(this.activity, null);
    }

    public GeofencingClient(Context context) {
        this.context = context;
        this.apiClient = LocationClientFactory.newLocationClient(this.context, null);
    }

    /**
     * Nothing is validated here; the request and pending intent go straight to apiClient.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        return apiClient.addGeofences(request, pendingIntent);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        return apiClient.removeGeofences(pendingIntent);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        return apiClient.removeGeofences(requestIds);
    }
}
