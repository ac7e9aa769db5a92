package com.lanveria.customer.service.record;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Tells whether the storage has room for a recording, from the free space and the recording's
 * bit rate.
 */
public class RecordSession {
    /** Below this many seconds of room nothing is recorded. */
    private static final long MIN_SECONDS = 2;

    private int bytesPerSecond = 16384 / 8;
    private File file;
    private long maxFileSize = -1;

    public void reset() {
        file = null;
        maxFileSize = -1;
    }

    public boolean isAvailable() {
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            return fs.getAvailableBytes() > MIN_SECONDS * bytesPerSecond;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * bitRate in bits per second.
     */
    public void setBufferSize(int bitRate) {
        bytesPerSecond = bitRate / 8;
    }

    /**
     * Follows the file being recorded, limited to maxFileSize bytes.
     */
    public void attach(File file, long maxFileSize) {
        this.file = file;
        this.maxFileSize = maxFileSize;
    }
}
