/*
 * Declares asynchronous calls that start and stop activity updates and activity-transition
 * updates, each tied to a PendingIntent and returning a Task with no result value.
 */
package com.huawei.hms.support.api.location;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;

import com.huawei.hms.location.ActivityTransitionRequest;

public interface ActivityTransitionApi {

    Task<Void> requestActivityUpdates(long durationMillis, PendingIntent pendingIntent);

    Task<Void> removeActivityUpdates(PendingIntent pendingIntent);

    Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent);

    Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent);

}
