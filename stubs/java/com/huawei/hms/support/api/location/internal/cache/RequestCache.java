package com.huawei.hms.support.api.location.internal.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HMS SDK's location request cache: the location update requests in force, sent
 * again after a reconnection. A request for a callback or PendingIntent already cached replaces it.
 */
public class RequestCache {
    private static final RequestCache INSTANCE = new RequestCache();

    private final List<CachedRequest> cachedRequests = new ArrayList<CachedRequest>();

    public static RequestCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<CachedRequest> getCachedRequests() {
        return new ArrayList<CachedRequest>(cachedRequests);
    }

    public synchronized void add(CachedRequest request) {
        remove(request.getLocationCallback(), request.getPendingIntent());
        cachedRequests.add(request);
    }

    /**
     * Removes the requests that deliver to the given callback or to the given PendingIntent.
     */
    public synchronized void remove(Object locationCallback, Object pendingIntent) {
        for (int index = cachedRequests.size() - 1; index >= 0; index--) {
            CachedRequest cached = cachedRequests.get(index);
            if ((locationCallback != null && locationCallback == cached.getLocationCallback())
                    || (pendingIntent != null && pendingIntent.equals(cached.getPendingIntent()))) {
                cachedRequests.remove(index);
            }
        }
    }
}
