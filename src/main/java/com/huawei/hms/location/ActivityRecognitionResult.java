package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The activities the user is probably doing, each with a confidence, and when they were detected
 * (wall-clock and elapsed real time, in milliseconds).
 */
public class ActivityRecognitionResult implements Parcelable {

    public static final Creator<ActivityRecognitionResult> CREATOR = new ActivityRecognitionResultCreator();

    private final List<DetectedActivity> probableActivities;

    private final long time;

    private final long elapsedRealtimeMillis;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time, long elapsedRealtimeMillis) {
        this.probableActivities = probableActivities;
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    ActivityRecognitionResult(Parcel parcel) {
        // Field order must match writeToParcel.
        probableActivities = parcel.createTypedArrayList(DetectedActivity.CREATOR);
        time = parcel.readLong();
        elapsedRealtimeMillis = parcel.readLong();
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }

    public long getTime() {
        return time;
    }

    public long getElapsedRealtimeMillis() {
        return elapsedRealtimeMillis;
    }

    /**
     * The activity with the highest confidence; the first of them on a tie, null for an empty list.
     */
    public DetectedActivity getMostProbableActivity() {
        DetectedActivity most = null;
        for (DetectedActivity activity : probableActivities) {
            if (most == null || activity.getConfidence() > most.getConfidence()) {
                most = activity;
            }
        }
        return most;
    }

    @Override
    public String toString() {
        return "ActivityRecognitionResult [probableActivities=" + probableActivities + ",time=" + time
                + ",elapsedRealtimeMillis=" + elapsedRealtimeMillis + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(probableActivities);
        parcel.writeLong(time);
        parcel.writeLong(elapsedRealtimeMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
