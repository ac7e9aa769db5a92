package com.lanveria.customer.service.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the content behind a Uri (a picked picture) into the app's cache, off the UI thread, and
 * hands the copy to the callback on that thread; a copy that fails is not reported.
 */
public class FileDownloader {

    public interface FileCallback {
        void onFileReady(File file);
    }

    public static void loadFileFromUri(final Context context, final Uri uri, final FileCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
                File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                callback.onFileReady(file);
            }
        }).start();
    }
}
