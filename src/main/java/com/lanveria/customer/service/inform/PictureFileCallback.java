package com.lanveria.customer.service.inform;

import android.app.Activity;
import android.net.Uri;

import com.lanveria.customer.service.util.FileDownloader;

import java.io.File;

class PictureFileCallback implements FileDownloader.FileCallback {
	final InformFragment fragment;
	final Uri uri;
	
	PictureFileCallback(InformFragment fragment,
			Uri uri) {
		this.fragment = fragment;
		this.uri = uri;
	}

	/**
	 * The work is posted with runOnUiThread, so uploadPicture runs on the UI thread whichever
	 * thread calls this.
	 */
	@Override
	public void onFileReady(File file) {
		Activity activity = this.fragment.getActivity();
		// A fragment detached while the file was copied takes no picture.
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new FileRunnable(this, file));
	}
}
