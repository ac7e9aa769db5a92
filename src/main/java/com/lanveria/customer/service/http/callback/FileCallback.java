/*
 * A ResponseCallback whose parseResponse, on OkHttp's worker thread, streams the body into
 * dir/name and returns that File. onSuccess casts the File back and passes it to onResponse(File)
 * on the main thread. Subclasses override onProgress(float, long) and onResponse(File) and still
 * have to supply onError.
 */
package com.lanveria.customer.service.http.callback;

import com.lanveria.customer.service.http.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Saves a response body as the file name in the folder dir, reporting onProgress(fraction, total)
 * on the main thread, and hands the saved file to onResponse(File).
 */
public abstract class FileCallback extends ResponseCallback {

    private final String dir;
    private final String name;

    public FileCallback(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    public void onProgress(float progress, long total) {
    }

    public void onResponse(File file) {
    }

    @Override
    public void onSuccess(Object response) {
        onResponse((File) response);
    }

    @Override
    public Object parseResponse(Response response) throws IOException {
        File folder = new File(dir);
        // The result of mkdirs is ignored; if the folder cannot be made, opening the file throws,
        // and HttpCall turns that into onError.
        folder.mkdirs();
        File file = new File(folder, name);
        final long total = response.body().contentLength();
        long saved = 0;
        byte[] buffer = new byte[8192];
        // An existing file is overwritten, and both streams are closed even when a read or write
        // fails.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                saved += read;
                // Example: with total 16384 and two full 8192-byte reads, the reports are 0.5 and
                // then 1.0; shorter reads give smaller steps.
                final float progress = saved * 1.0f / total;
                DownloadManager.getInstance().runOnMainThread(() -> onProgress(progress, total));
            }
        }
        return file;
    }
}
