package com.lanveria.customer.service.record;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background recorder service. Voice messages are recorded in the chat screen itself
 * (VoiceRecorder), so this service never holds a recording and stops as soon as it is started
 * (action_type 3 or 4).
 */
public class LanveriaKefuIMRecorderService extends Service {
    private static boolean recording;

    /**
     * Whether the service is recording.
     */
    public static boolean isRecording() {
        return recording;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!recording) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
