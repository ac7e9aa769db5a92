/*
 * The test follows one geofencing cycle: registering two geofences, building an event from extras
 * put on the target intent by hand, then removing the geofences first by id and then by
 * PendingIntent. LocationClientImpl.registeredGeofences() exposes the registry, keyed by unique
 * id, that the adds and removals change. The same PendingIntent is used both to register and to
 * remove the remaining geofences.
 */
package com.huawei.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.huawei.hms.location.Geofence;
import com.huawei.hms.location.GeofencingClient;
import com.huawei.hms.location.GeofencingEvent;
import com.huawei.hms.location.GeofencingRequest;
import com.huawei.hms.support.api.location.LocationClientImpl;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's example: an app watches two geofences, reads the event the location service sends
 * to its PendingIntent, and stops watching.
 */
@RunWith(RobolectricTestRunner.class)
public class HmsExampleTest {

    @Test
    public void geofencing() {
        Context context = RuntimeEnvironment.getApplication();
        Intent target = new Intent("com.torveto.GEOFENCE");
        // FLAG_IMMUTABLE is given explicitly; the same PendingIntent later removes whatever is
        // still registered with it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, target, PendingIntent.FLAG_IMMUTABLE);
        GeofencingClient client = new GeofencingClient(context);

        ArrayList<Geofence> geofences = new ArrayList<Geofence>(Arrays.asList(new Geofence("home"), new Geofence("office")));
        assertTrue(client.addGeofences(new GeofencingRequest(geofences), pendingIntent).isSuccessful());
        // Both geofences from the one request are registered.
        assertEquals(2, LocationClientImpl.registeredGeofences().size());

        // What the location service puts in the intent when "home" is entered (transition 1).
        Location location = new Location("gps");
        location.setLatitude(31.2);
        // subList returns a view that is not an ArrayList, so it is copied into one before being
        // put in the intent as the geofence list extra.
        target.putExtra("com.huawei.hms.location.intent.extra.transition", 1)
                .putExtra("com.huawei.hms.location.intent.extra.geofence_list", new ArrayList<Geofence>(geofences.subList(0, 1)))
                .putExtra("com.huawei.hms.location.intent.extra.triggering_location", location);
        GeofencingEvent event = GeofencingEvent.fromIntent(target);
        // No error-code extra was put, so the event reports no error.
        assertEquals(false, event.hasError());
        assertEquals(1, event.getGeofenceTransition());
        assertEquals("home", event.getTriggeringGeofences().get(0).getUniqueId());
        assertEquals(31.2, event.getTriggeringLocation().getLatitude(), 0);

        // Removing "office" by its id leaves only "home", as the key set printed below shows.
        assertTrue(client.removeGeofences(Arrays.asList("office")).isSuccessful());
        assertEquals("[home]", LocationClientImpl.registeredGeofences().keySet().toString());
        // Removing by the PendingIntent clears the geofence still registered with it.
        assertTrue(client.removeGeofences(pendingIntent).isSuccessful());
        assertTrue(LocationClientImpl.registeredGeofences().isEmpty());
    }
}
