/*
 * Both constructors ignore their arguments, and each call returns an already completed Task,
 * whereas the HMS client completes its tasks only once the location service answers.
 */
package com.huawei.hms.support.api.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.huawei.hmf.tasks.Task;

import com.huawei.hms.location.ActivityTransitionRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the HMS SDK's activity recognition client. Activity recognition is not here: it
 * keeps the update requests by their PendingIntent and drops them on removal.
 */
public class ActivityTransitionClientImpl implements ActivityTransitionApi {
    private static final Map<PendingIntent, Object> REQUESTS = new HashMap<PendingIntent, Object>();

    public ActivityTransitionClientImpl(Activity activity, ClientSettings clientSettings) {
    }

    public ActivityTransitionClientImpl(Context context, ClientSettings clientSettings) {
    }

    @Override
    public Task<Void> requestActivityUpdates(long durationMillis, PendingIntent pendingIntent) {
        synchronized (REQUESTS) {
            REQUESTS.put(pendingIntent, Long.valueOf(durationMillis));
        }
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> removeActivityUpdates(PendingIntent pendingIntent) {
        synchronized (REQUESTS) {
            REQUESTS.remove(pendingIntent);
        }
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        synchronized (REQUESTS) {
            REQUESTS.put(pendingIntent, request);
        }
        return Task.fromResult(null);
    }

    @Override
    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        synchronized (REQUESTS) {
            REQUESTS.remove(pendingIntent);
        }
        return Task.fromResult(null);
    }
}
