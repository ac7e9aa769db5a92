package com.torveto.entity.file;

import android.graphics.Bitmap;

import com.torveto.GameApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files the game writes for itself.
 */
public class FileUtil {

	/**
	 * Saves the bitmap as name.jpg in the app's cache folder, replacing an earlier file of that
	 * name, and returns its path.
	 */
	public static String saveImage(Bitmap bm, String name) throws IOException {
		File file = new File(GameApp.getApplication().getCacheDir(), name + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
		return file.getPath();
	}
}
