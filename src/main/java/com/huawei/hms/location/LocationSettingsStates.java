/*
 * Eight flags, four for usable and four for present, each passed in, parceled and returned as is;
 * only isLocationUsable and isLocationPresent derive anything, and they use the GPS and network
 * flags alone. Across a Parcel each flag is one int, 1 for true and 0 for false, in the
 * constructor's argument order.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which location sources the device has (present) and which are switched on (usable): GPS, network
 * location, BLE and the HMS location service. Location is present or usable when GPS or network
 * location is.
 */
public class LocationSettingsStates implements Parcelable {

    public static final Creator<LocationSettingsStates> CREATOR = new LocationSettingsStatesCreator();

    private final boolean gpsUsable;

    private final boolean networkLocationUsable;

    private final boolean bleUsable;

    /**
     * The HMS flags, like the BLE ones, take no part in isLocationUsable or isLocationPresent.
     */
    private final boolean hmsLocationUsable;

    private final boolean gpsPresent;

    private final boolean networkLocationPresent;

    private final boolean blePresent;

    private final boolean hmsLocationPresent;

    /**
     * Usable flags come first, then present flags, each group in the same source order. Nothing
     * checks that a usable source is also present.
     */
    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable, boolean bleUsable,
            boolean hmsLocationUsable, boolean gpsPresent, boolean networkLocationPresent, boolean blePresent,
            boolean hmsLocationPresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.hmsLocationUsable = hmsLocationUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
        this.hmsLocationPresent = hmsLocationPresent;
    }

    LocationSettingsStates(Parcel parcel) {
        // Field order must match writeToParcel.
        gpsUsable = parcel.readInt() != 0;
        networkLocationUsable = parcel.readInt() != 0;
        bleUsable = parcel.readInt() != 0;
        hmsLocationUsable = parcel.readInt() != 0;
        gpsPresent = parcel.readInt() != 0;
        networkLocationPresent = parcel.readInt() != 0;
        blePresent = parcel.readInt() != 0;
        hmsLocationPresent = parcel.readInt() != 0;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }

    public boolean isBleUsable() {
        return bleUsable;
    }

    public boolean isHMSLocationUsable() {
        return hmsLocationUsable;
    }

    public boolean isLocationUsable() {
        // Example: GPS off and network on gives true; BLE or HMS being on does not count.
        return gpsUsable || networkLocationUsable;
    }

    public boolean isGpsPresent() {
        return gpsPresent;
    }

    public boolean isNetworkLocationPresent() {
        return networkLocationPresent;
    }

    public boolean isBlePresent() {
        return blePresent;
    }

    public boolean isHMSLocationPresent() {
        return hmsLocationPresent;
    }

    public boolean isLocationPresent() {
        // The same rule as isLocationUsable, applied to the present flags.
        return gpsPresent || networkLocationPresent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each flag takes one int slot, and the constructor reads them back with readInt in this
        // same order.
        parcel.writeInt(gpsUsable ? 1 : 0);
        parcel.writeInt(networkLocationUsable ? 1 : 0);
        parcel.writeInt(bleUsable ? 1 : 0);
        parcel.writeInt(hmsLocationUsable ? 1 : 0);
        parcel.writeInt(gpsPresent ? 1 : 0);
        parcel.writeInt(networkLocationPresent ? 1 : 0);
        parcel.writeInt(blePresent ? 1 : 0);
        parcel.writeInt(hmsLocationPresent ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
