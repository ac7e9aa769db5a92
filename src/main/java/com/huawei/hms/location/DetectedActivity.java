/*
 * Holds one recognised activity as an integer type code plus a confidence value, and builds
 * equality, hashing and parcelling on those two ints. toString turns known type codes into names,
 * and isValidType checks a code against a fixed subset of the constants. writeToParcel and the
 * Parcel constructor, which DetectedActivityCreator reaches, must write and read the fields in the
 * same order.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Arrays;
import java.util.Objects;

public class DetectedActivity implements Parcelable {

    public static final int IN_VEHICLE = 0;

    public static final int ON_BICYCLE = 1;

    public static final int ON_FOOT = 2;

    public static final int STILL = 3;

    public static final int UNKNOWN = 4;

    public static final int TILTING = 5;

    public static final int WALKING = 7;

    public static final int RUNNING = 8;

    /**
     * The array must stay sorted in ascending order because isValidType uses binary search.
     * UNKNOWN (4) and TILTING (5) are left out, so isValidType rejects them even though toString
     * names them.
     */
    private static final int[] VALID_TYPES = new int[] { IN_VEHICLE, ON_BICYCLE, ON_FOOT, STILL, WALKING, RUNNING };

    private int type;

    private int confidence;

    public static final Creator<DetectedActivity> CREATOR = new DetectedActivityCreator();

    /**
     * Both values are stored as given with no range or type check, and isValidType is not called
     * here.
     */
    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (DetectedActivity.class != o.getClass()) {
            return false;
        } else if (!(o instanceof DetectedActivity)) {
            return false;
        } else {
            DetectedActivity activity = (DetectedActivity)o;
            return (this.type == activity.getType()) && (this.confidence == activity.getConfidence());
        }
    }

    public int getConfidence() {
        return confidence;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always get equal hash
        // codes.
        return Objects.hash(new Object[] { Integer.valueOf(this.type), Integer.valueOf(this.confidence) });
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        String typeString;
        int activityType = getType();
        // Codes 16 to 19 are named here although no constants exist for them. Any other unnamed
        // code is printed as its number; for example, type 6 with confidence 40 gives
        // DetectedActivity [type=6,confidence=40].
        switch (activityType) {
            case IN_VEHICLE:
                typeString = "IN_VEHICLE";
                break;
            case ON_BICYCLE:
                typeString = "ON_BICYCLE";
                break;
            case ON_FOOT:
                typeString = "ON_FOOT";
                break;
            case STILL:
                typeString = "STILL";
                break;
            case UNKNOWN:
                typeString = "UNKNOWN";
                break;
            case TILTING:
                typeString = "TILTING";
                break;
            case WALKING:
                typeString = "WALKING";
                break;
            case RUNNING:
                typeString = "RUNNING";
                break;
            case 16:
                typeString = "IN_ROAD_VEHICLE";
                break;
            case 17:
                typeString = "IN_RAIL_VEHICLE";
                break;
            case 18:
                typeString = "IN_TWO_WHEELER_VEHICLE";
                break;
            case 19:
                typeString = "IN_FOUR_WHEELER_VEHICLE";
                break;
            default:
                typeString = Integer.toString(this.type);
                break;
        }
        return "DetectedActivity [type=" + typeString + ",confidence=" + this.confidence + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The type is written before the confidence, and the Parcel constructor reads them back in
        // this order.
        parcel.writeInt(this.type);
        parcel.writeInt(this.confidence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static boolean isValidType(int activityType) {
        // binarySearch gives a negative index for a code that is absent. For example, 5 is not in
        // the array, so it is logged and false is returned.
        int index = Arrays.binarySearch(VALID_TYPES, activityType);
        if (index >= 0) {
            return true;
        }
        Log.e("DetectedActivity", activityType + " is not a valid DetectedActivity");
        return false;
    }

    DetectedActivity(Parcel parcel) {
        type = parcel.readInt();
        confidence = parcel.readInt();
    }
}
