package com.lanveria.customer.service.util;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * The length of a recorded voice file, in whole seconds (0 when it can't be read).
 */
public class AudioDuration {

    public static int getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
