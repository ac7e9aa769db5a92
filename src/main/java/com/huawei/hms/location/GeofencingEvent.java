/*
 * Rebuilds a geofence event from the extras of an Intent. fromIntent reads the error code, the
 * transition, the triggering geofence list and the location, and the getters expose these final
 * fields.
 */
package com.huawei.hms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    private final int errorCode;

    private final int geofenceTransition;

    private final List<Geofence> triggeringGeofences;

    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> geofences, Location location) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = geofences;
        this.triggeringLocation = location;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        GeofencingEvent event = null;
        try {
            if (intent != null) {
                // Both ints default to -1 when their extras are missing, and hasError treats -1 as
                // no error.
                int errorCode = intent.getIntExtra("hms_error_code", -1);
                int geofenceTransition = intent.getIntExtra("com.huawei.hms.location.intent.extra.transition", -1);
                // A missing list extra leaves the list null. A value that is not an ArrayList
                // throws ClassCastException, which the catch turns into a null event.
                ArrayList arrayList = (ArrayList) intent.getSerializableExtra("com.huawei.hms.location.intent.extra.geofence_list");
                Location location = intent.getParcelableExtra("com.huawei.hms.location.intent.extra.triggering_location");
                event = new GeofencingEvent(errorCode, geofenceTransition, arrayList, location);
            }
        } catch (Exception exception) {

        }
        return event;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getGeofenceTransition() {
        return this.geofenceTransition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return this.triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return this.triggeringLocation;
    }

    /**
     * Any code other than the -1 default counts as an error, so an explicit 0 makes this return
     * true.
     */
    public boolean hasError() {
        return this.errorCode != -1;
    }
}
