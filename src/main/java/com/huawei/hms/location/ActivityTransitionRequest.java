package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The transitions to watch for. They are kept in ActivityTransitionComparator's order (activity
 * type, then transition type), so two requests for the same transitions are equal.
 */
public class ActivityTransitionRequest implements Parcelable {

    public static final Creator<ActivityTransitionRequest> CREATOR = new ActivityTransitionRequestCreator();

    private final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = new ArrayList<ActivityTransition>(transitions);
        Collections.sort(this.transitions, new ActivityTransitionComparator());
    }

    ActivityTransitionRequest(Parcel parcel) {
        // Reads the list in the form writeToParcel writes it.
        transitions = parcel.createTypedArrayList(ActivityTransition.CREATOR);
    }

    public List<ActivityTransition> getTransitions() {
        return transitions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && ActivityTransitionRequest.class == o.getClass()
                && transitions.equals(((ActivityTransitionRequest) o).transitions);
    }

    @Override
    public int hashCode() {
        return transitions.hashCode();
    }

    @Override
    public String toString() {
        return "ActivityTransitionRequest [transitions=" + transitions + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(transitions);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
