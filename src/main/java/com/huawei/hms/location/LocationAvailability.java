/*
 * Holds four raw values from the location service and derives one answer from them,
 * isLocationAvailable, by comparing locationStatus to 1000. The values cross a Parcel as three
 * ints and a long, in the constructor's argument order.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether locations can be had now. A location status below 1000 means available; the cell and
 * Wi-Fi statuses say the same for those sources.
 */
public class LocationAvailability implements Parcelable {

    public static final Creator<LocationAvailability> CREATOR = new LocationAvailabilityCreator();

    private final int locationStatus;

    private final int cellStatus;

    private final int wifiStatus;

    /**
     * Elapsed real time in nanoseconds; neither isLocationAvailable nor toString uses it.
     */
    private final long elapsedRealtimeNs;

    public LocationAvailability(int locationStatus, int cellStatus, int wifiStatus, long elapsedRealtimeNs) {
        this.locationStatus = locationStatus;
        this.cellStatus = cellStatus;
        this.wifiStatus = wifiStatus;
        this.elapsedRealtimeNs = elapsedRealtimeNs;
    }

    LocationAvailability(Parcel parcel) {
        // Field order must match writeToParcel.
        locationStatus = parcel.readInt();
        cellStatus = parcel.readInt();
        wifiStatus = parcel.readInt();
        elapsedRealtimeNs = parcel.readLong();
    }

    public boolean isLocationAvailable() {
        // A strict comparison: 999 gives true, 1000 and above give false, and negative statuses
        // also count as available.
        return locationStatus < 1000;
    }

    public int getLocationStatus() {
        return locationStatus;
    }

    public int getCellStatus() {
        return cellStatus;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public long getElapsedRealtimeNs() {
        return elapsedRealtimeNs;
    }

    @Override
    public String toString() {
        // Only the derived flag is printed; the raw statuses and the timestamp do not appear, so
        // two different objects can log the same text.
        return "LocationAvailability [isLocationAvailable=" + isLocationAvailable() + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(locationStatus);
        parcel.writeInt(cellStatus);
        parcel.writeInt(wifiStatus);
        parcel.writeLong(elapsedRealtimeNs);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
