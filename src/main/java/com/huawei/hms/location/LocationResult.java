/*
 * Wraps a list of Location objects, built through create or from a Parcel, and answers
 * getLastLocation from the end of that list.
 */
package com.huawei.hms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The locations delivered in one update, oldest first.
 */
public class LocationResult implements Parcelable {

    public static final Creator<LocationResult> CREATOR = new LocationResultCreator();

    private final List<Location> locations;

    /**
     * Private, so code outside the class gets in through create, which never passes null here.
     */
    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    LocationResult(Parcel parcel) {
        locations = parcel.createTypedArrayList(Location.CREATOR);
    }

    /**
     * A null list gives a result with no locations.
     */
    public static LocationResult create(List<Location> locations) {
        // The caller's list is stored itself, not copied, so later changes to it show through
        // getLocations and getLastLocation.
        return new LocationResult(locations == null ? new ArrayList<Location>() : locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    /**
     * The newest location, or null when there is none.
     */
    public Location getLastLocation() {
        // With three locations the index is 2; the empty check keeps size() - 1 from being -1.
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    @Override
    public String toString() {
        return "LocationResult [locations=" + locations + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(locations);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
