package com.huawei.hms.location;

import java.io.Serializable;

/**
 * Stand-in for the HMS SDK's Geofence: one watched area, known to the location service by its
 * unique id. Serializable, as geofence events carry their list that way.
 */
public class Geofence implements Serializable {
    private final String uniqueId;

    public Geofence(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
