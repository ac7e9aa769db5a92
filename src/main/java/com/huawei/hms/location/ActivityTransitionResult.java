/*
 * Carries a list of ActivityTransitionEvent objects between processes as a Parcelable and recovers
 * it from an Intent extra. extractResult reads the extra only after hasResult confirms a non-null
 * intent holding that key. writeToParcel and the Parcel constructor handle only the typed list, so
 * they must stay symmetric.
 */
package com.huawei.hms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionResult implements Parcelable {

    private List<ActivityTransitionEvent> mTransitionEvents;

    public static final Creator<ActivityTransitionResult> CREATOR = new ActivityTransitionResultCreator();

    public ActivityTransitionResult() {
        mTransitionEvents = new ArrayList();
    }

    public ActivityTransitionResult(List<ActivityTransitionEvent> events) {
        // Keeps a reference to the caller's list itself, so later changes to that list show up in
        // this result.
        mTransitionEvents = events;
    }

    ActivityTransitionResult(Parcel parcel) {
        // Reads the list in the form that writeToParcel's writeTypedList produces, so the two must
        // change together.
        mTransitionEvents = parcel.createTypedArrayList(ActivityTransitionEvent.CREATOR);
    }

    /**
     * A null intent, or any exception thrown by hasExtra, yields false rather than propagating.
     */
    public static boolean hasResult(Intent intent) {
        try {
            if (intent != null) {
                return intent.hasExtra("com.huawei.hms.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            }
           return false;
        } catch (Exception exception) {
            return false;
        }
    }

    public static ActivityTransitionResult extractResult(Intent intent) {
        ActivityTransitionResult object = null;
        try {
            if (hasResult(intent)) {
                Parcelable parcelable = intent.getParcelableExtra("com.huawei.hms.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
                // Null is returned when the extra is missing, holds some other Parcelable type, or
                // throws while being read.
                if(parcelable != null && parcelable instanceof ActivityTransitionResult) {
                    object = (ActivityTransitionResult) parcelable;
                }
            }
        } catch (Exception exception) {

        }
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Implement the equals method
     *
     * @param obj Input parameter
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if ((obj != null) && (ActivityTransitionResult.class == obj.getClass())) {
            ActivityTransitionResult other = (ActivityTransitionResult)obj;
            result = mTransitionEvents.equals(other.mTransitionEvents);
        }
        return result;
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return this.mTransitionEvents;
    }

    /**
     * Implement the hashCode method
     */
    @Override
    public int hashCode() {
        return mTransitionEvents.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(mTransitionEvents);
    }
}
