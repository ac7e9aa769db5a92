/*
 * Shrinks bitmaps in two stages. First the image is decoded with an inSampleSize chosen from how
 * far its longer side exceeds a fixed bound. Then compressImage re-encodes it as JPEG at falling
 * quality until the data is at most about 100 KB. comp starts from a bitmap in memory and getimage
 * from a file path. getsaveimage also writes the result as a timestamped JPEG under external
 * storage and returns the file's path.
 */
package com.torveto.entity.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.format.DateFormat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

public class CompressUtil
{

	// 比例压缩后再质量压缩
	public static Bitmap comp(Bitmap image)
	{

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Sizes are truncated to whole KB, so the re-encode at quality 50 happens only from 1025
		// KB (1,049,600 bytes) upward.
		if (baos.toByteArray().length / 1024 > 1024)
		{ // 判断如果图片大于1M,进行压缩
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里以50的质量压缩，把压缩后的数据存放到baos中
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, the decode returns no pixels and only fills outWidth and
		// outHeight.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;// 这里设置高度为800f
		float ww = 480f;// 这里设置宽度为480f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// Example: 1920x1080 gives be = 1920 / 480 = 4. A square image is scaled by its width.
		if (w >= h && w > ww)
		{// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		}
		else if (w < h && h > hh)
		{// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
		{
			be = 1;
		}
		// The decoder may round inSampleSize down to a power of two, so be = 3 samples like 2.
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
	}

	// 压缩到100kb以内
	public static Bitmap compressImage(Bitmap image)
	{

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// The first pass re-encodes at quality 100 again, then 90, 80 and so on down to 0. If even
		// quality 0 stays above 100 KB, the loop ends after that attempt and that output is used.
		while (baos.toByteArray().length / 1024 > 100 && options >= 0)
		{ // 循环判断如果压缩后图片是否大于100kb,大于继续压缩         
			baos.reset();// 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10;// 每次都减少10
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		// The bitmap decoded back carries the JPEG quality loss, but its memory size depends on
		// its dimensions, not on the 100 KB limit.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片     
		return bitmap;
	}

	// 根据路径获得图片
	public static Bitmap getimage(String srcPath)
	{
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 只读边,不读内容
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;// 这里设置高度为800f
		// Here both sides are bounded at 800, unlike comp's 480 by 800; a 3000x2000 file gives be
		// = 3.
		float ww = 800f;// 这里设置宽度为800f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		if (w >= h && w > ww)
		{// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		}
		else if (w < h && h > hh)
		{// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
		{
			be = 1;
		}
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.不再是只读边,不读内容
		bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
	}


	public static String getsaveimage(String path)
	{
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// 只读边,不读内容
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;// 这里设置高度为800f
		float ww = 800f;// 这里设置宽度为800f
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		if (w >= h && w > ww)
		{// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		}
		else if (w < h && h > hh)
		{// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
		{
			be = 1;
		}
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.不再是只读边,不读内容
		bitmap = BitmapFactory.decodeFile(path, newOpts);
		Bitmap image = compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
		// The name has only second resolution, so two saves in the same second write to the same
		// file name.
		String filename = new DateFormat().format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
		filename = filename + ".jpg";

		// Files go to the isite folder on external storage; mkdir creates only that last folder,
		// not missing parents.
		String store_path = Environment.getExternalStorageDirectory() + "/isite";
		File dir = new File(store_path);
		if (!dir.exists())
		{

			dir.mkdir();

		}
		File myCaptureFile = new File(store_path, filename);

		try (FileOutputStream out = new FileOutputStream(myCaptureFile))
		{

			// The already quality-reduced bitmap is written at quality 100 and is recycled only
			// after a successful write.
			if (image.compress(Bitmap.CompressFormat.JPEG, 100, out))
			{

				out.flush();

				image.recycle();

			}
			else
			{
				return null;
			}

		}
		catch (Exception e)
		{
			return null;
		}
		// Null is returned instead when the write failed.
		return myCaptureFile.getPath();
	}


}
