package com.huawei.hms.location;

import java.util.List;

/**
 * Stand-in for the HMS SDK's GeofencingRequest: the geofences to add.
 */
public class GeofencingRequest {
    private final List<Geofence> geofences;

    public GeofencingRequest(List<Geofence> geofences) {
        this.geofences = geofences;
    }

    public List<Geofence> getGeofences() {
        return geofences;
    }
}
