/*
 * Replays every request held in the RequestCache singleton on its own thread, through a new
 * LocationApi client built from the connection callback's context. The run method reads the cached
 * list and stops early when it is empty. Otherwise it sends each entry again, by callback and
 * looper or by PendingIntent, and logs entries that have neither.
 */
package com.huawei.hms.support.api.location;

import com.huawei.hms.support.api.location.internal.cache.CachedRequest;
import com.huawei.hms.support.api.location.internal.cache.RequestCache;
import com.huawei.hms.support.api.location.utils.CollectionUtils;
import com.huawei.hms.support.api.location.utils.RequestLogger;
import com.huawei.hms.support.log.HmsLog;

import java.util.List;

// Sends the cached location requests again once the connection is established.
class CachedRequestFlusher extends Thread {
    /**
     * Supplies the context that run uses to build the client.
     */
    final LocationConnectionHelper.ConnectionCallback callback;

    CachedRequestFlusher(LocationConnectionHelper.ConnectionCallback connectCallback) {
        this.callback = connectCallback;
    }

    @Override
    public void run() {
        try {

            List<CachedRequest> list = RequestCache.getInstance().getCachedRequests();

            if (CollectionUtils.isEmpty(list)) {
                HmsLog.info("LocationClientBuilder", "onConnected, requests cache list is empty");
                return;
            }

            HmsLog.info("LocationClientBuilder", "request cache list size:" + list.size());

            LocationApi client = LocationClientFactory.newLocationClient(callback.context, null);

            for (CachedRequest cache : list) {
                RequestLogger.info("LocationClientBuilder", cache.getRequestId(), "onConnected, request in cache list prepare to send");

                // A LocationCallback takes precedence, so an entry holding both a callback and a
                // PendingIntent is sent only through the callback.
                if (cache.getLocationCallback() != null) {
                    client.requestLocationCallbackUpdates(cache.getLocationRequest(), cache.getLocationCallback(), cache.getLooper());
                } else if (cache.getPendingIntent() != null) {
                    client.requestLocationUpdates(cache.getLocationRequest(), cache.getPendingIntent());
                } else {
                    RequestLogger.error("LocationClientBuilder", cache.getRequestId(), "onConnected, requests cache list param is error");
                }
            }

        } catch (Exception e) {
            // The catch wraps the whole loop, so one failing entry stops the remaining entries
            // from being sent, and the failure is only logged.
            HmsLog.error("LocationClientBuilder", "onConnected exception");
        }
    }

}
