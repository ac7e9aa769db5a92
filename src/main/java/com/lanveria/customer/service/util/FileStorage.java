/*
 * Works out where the app keeps its image and voice files in its external files area, returning
 * null or a root-level path when external storage is not mounted.
 */
package com.lanveria.customer.service.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileStorage {
    /**
     * Returns the LanveriaKefuImage folder under the app's external Pictures dir, creating it if
     * absent. Returns null when external storage is not mounted.
     */
    public static File getImageDir(Context context) {
        File path = null;

        if (isExternalStorageMounted()) {
            path = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
                    "/LanveriaKefuImage/");
            if (!path.exists()) {
                path.mkdir();
            }
        }

        return path;
    }


    public static String getImageFilePath(Context context, String fileName) {
        String filePath = "";

        if (isExternalStorageMounted()) {
            filePath = getImageDir(context).getAbsolutePath();
            Log.d("lanveria_kefu", "getPictureWritePath filePath=" + filePath);

            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        }

        // When storage is not mounted, filePath stays empty, so a name like a.jpg comes back as
        // /a.jpg.
        return filePath + "/" + fileName;
    }

    public static String getFileName(String path) {
        // Keeps the text after the last separator, so a/b/c.jpg gives c.jpg; a path with no
        // separator is returned whole because lastIndexOf gives -1.
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static File getVoiceDir(Context context) {
        File path = null;

        if (isExternalStorageMounted()) {
            // Unlike getImageDir, this does not create the folder.
            path = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "LanveriaKefuVoice");
        }

        return path;
    }
}
