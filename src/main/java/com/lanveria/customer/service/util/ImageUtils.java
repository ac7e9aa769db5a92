package com.lanveria.customer.service.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.torveto.entity.file.CompressUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Pictures: where a picked one is, how far to scale one down, how it is turned, and a smaller copy
 * for upload.
 */
public class ImageUtils {

    /** The largest power of two that keeps the picture at least width x height. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** The rotation in degrees the picture's EXIF data asks for (0 when none). */
    public static int readExifRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** Writes a compressed JPEG of src to dst; false when src can't be read or dst written. */
    public static boolean compressImage(String src, String dst) {
        try (OutputStream out = new FileOutputStream(dst)) {
            return CompressUtil.getimage(src).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The file path behind a file:// or media content:// Uri, or null. */
    public static String getPathFromUri(Context context, Uri uri, int requestCode) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File getFileFromUri(Context context, Uri uri) {
        String path = getPathFromUri(context, uri, 0);
        return path == null ? null : new File(path);
    }
}
