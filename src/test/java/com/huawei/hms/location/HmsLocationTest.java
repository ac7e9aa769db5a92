/*
 * Tests of the location value classes: GeofencingEvent and ActivityTransitionResult read from
 * intents, and several Parcelables written and read back. roundTrip writes a value, rewinds, reads
 * it with the class's CREATOR and asserts that every written byte was consumed. Values restored
 * this way are then compared with equals or by their getters. ActivityTransitionComparator is
 * checked directly and through the order ActivityTransitionRequest keeps.
 */
package com.huawei.hms.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HmsLocationTest {
    /**
     * The extra key under which an ActivityTransitionResult is put into and looked up from an
     * intent.
     */
    private static final String RESULT_EXTRA = "com.huawei.hms.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT";

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Reading must end exactly where writing did; a reader taking fewer or more fields than
        // the writer wrote fails this check.
        assertEquals("all bytes read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void geofencingEventDefaultsAndErrors() {
        // A null intent gives a null event, not an empty one.
        assertNull(GeofencingEvent.fromIntent(null));
        // With no extras, the error code and the transition both default to -1 and no geofence
        // list is present.
        GeofencingEvent empty = GeofencingEvent.fromIntent(new Intent());
        assertEquals(-1, empty.getErrorCode());
        assertEquals(-1, empty.getGeofenceTransition());
        assertFalse(empty.hasError());
        assertNull(empty.getTriggeringGeofences());
        // An error code put under "hms_error_code" makes hasError true.
        assertTrue(GeofencingEvent.fromIntent(new Intent().putExtra("hms_error_code", 1000)).hasError());
        // A list extra of the wrong type makes reading throw.
        assertNull(GeofencingEvent.fromIntent(new Intent().putExtra("com.huawei.hms.location.intent.extra.geofence_list", "x")));
    }

    @Test
    public void transitionResultFromIntentAndParcel() {
        ActivityTransitionResult result = new ActivityTransitionResult(Arrays.asList(
                new ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 5L),
                new ActivityTransitionEvent(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT, 9L)));
        Intent intent = new Intent().putExtra(RESULT_EXTRA, result);
        // hasResult finds the extra, and extractResult returns a result equal to the one put in.
        assertTrue(ActivityTransitionResult.hasResult(intent));
        assertEquals(result, ActivityTransitionResult.extractResult(intent));
        ActivityTransitionResult copy = roundTrip(result, ActivityTransitionResult.CREATOR);
        assertEquals(result, copy);
        // The second event's time, 9, survives the parcel round trip.
        assertEquals(9L, copy.getTransitionEvents().get(1).getElapsedRealTimeNanos());

        assertFalse(ActivityTransitionResult.hasResult(null));
        assertNull(ActivityTransitionResult.extractResult(new Intent()));
        // A different Parcelable under the same key is not returned as a result.
        assertNull(ActivityTransitionResult.extractResult(new Intent().putExtra(RESULT_EXTRA, new DetectedActivity(3, 50))));
    }

    @Test
    public void detectedActivity() {
        // Among these cases, only RUNNING counts as valid.
        assertTrue(DetectedActivity.isValidType(DetectedActivity.RUNNING));
        assertFalse(DetectedActivity.isValidType(DetectedActivity.UNKNOWN));
        assertFalse(DetectedActivity.isValidType(17));
        // 17 has a name in toString even though isValidType rejects it; 42 has none and prints as
        // a number.
        assertEquals("DetectedActivity [type=IN_RAIL_VEHICLE,confidence=80]", new DetectedActivity(17, 80).toString());
        assertEquals("DetectedActivity [type=42,confidence=1]", new DetectedActivity(42, 1).toString());
        DetectedActivity activity = new DetectedActivity(DetectedActivity.ON_FOOT, 70);
        assertEquals(activity, roundTrip(activity, DetectedActivity.CREATOR));
    }

    @Test
    public void locationParcelables() {
        ActivityTransitionRequest request = new ActivityTransitionRequest(Arrays.asList(new ActivityTransition(7, 1), new ActivityTransition(3, 0)));
        assertEquals(request, roundTrip(request, ActivityTransitionRequest.CREATOR));

        ActivityRecognitionResult recognition = roundTrip(new ActivityRecognitionResult(
                Arrays.asList(new DetectedActivity(3, 20), new DetectedActivity(1, 75)), 1000L, 2000L), ActivityRecognitionResult.CREATOR);
        // The activity with the higher confidence, 75 over 20, is the most probable, even though
        // it is second in the list.
        assertEquals(new DetectedActivity(1, 75), recognition.getMostProbableActivity());
        assertEquals(2, recognition.getProbableActivities().size());
        assertEquals(2000L, recognition.getElapsedRealtimeMillis());

        // With these values the round-tripped availability reports no location, and the last
        // argument comes back as the elapsed time in nanoseconds.
        LocationAvailability availability = roundTrip(new LocationAvailability(1000, 1, 2, 3L), LocationAvailability.CREATOR);
        assertFalse(availability.isLocationAvailable());
        assertEquals(3L, availability.getElapsedRealtimeNs());

        Location first = new Location("network");
        Location last = new Location("gps");
        last.setLongitude(121.5);
        // The last location is the last element of the list, which is the only one with a
        // longitude set.
        LocationResult locations = roundTrip(LocationResult.create(Arrays.asList(first, last)), LocationResult.CREATOR);
        assertEquals(121.5, locations.getLastLocation().getLongitude(), 0);
        // A result created from null has no last location.
        assertNull(LocationResult.create(null).getLastLocation());

        // Eight flags go in, and four of them are checked through the getters after the round
        // trip.
        LocationSettingsStates states = roundTrip(new LocationSettingsStates(false, true, false, true, true, true, false, false), LocationSettingsStates.CREATOR);
        assertTrue(states.isLocationUsable());
        assertFalse(states.isGpsUsable());
        assertTrue(states.isHMSLocationUsable());
        assertFalse(states.isBlePresent());
    }

    @Test
    public void transitionOrder() {
        ActivityTransitionComparator comparator = new ActivityTransitionComparator();
        // The first values decide: 7 against 3 gives 1 although the second values are 0 and 1.
        // Only equal first values, as in (3,0) against (3,1), fall through to the second value.
        assertEquals(1, comparator.compare(new ActivityTransition(7, 0), new ActivityTransition(3, 1)));
        assertEquals(-1, comparator.compare(new ActivityTransition(3, 0), new ActivityTransition(3, 1)));
        assertEquals(0, comparator.compare(new ActivityTransition(8, 1), new ActivityTransition(8, 1)));
        // The request keeps its transitions in the comparator's order, so (7,1), (3,1), (7,0) is
        // returned as (3,1), (7,0), (7,1).
        ActivityTransitionRequest request = new ActivityTransitionRequest(Arrays.asList(
                new ActivityTransition(7, 1), new ActivityTransition(3, 1), new ActivityTransition(7, 0)));
        assertEquals(Arrays.asList(new ActivityTransition(3, 1), new ActivityTransition(7, 0), new ActivityTransition(7, 1)),
                request.getTransitions());
    }
}
