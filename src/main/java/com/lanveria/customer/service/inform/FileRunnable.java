package com.lanveria.customer.service.inform;

import android.net.Uri;

import java.io.File;

/**
 * Runs on the UI thread, posted by PictureFileCallback. It passes the stored uri and the ready
 * file to handlePictureFile.
 */
class FileRunnable implements Runnable {

	final PictureFileCallback callback;
	
	final File file;
	
	FileRunnable(PictureFileCallback callback, File f) {
		this.callback = callback;
		this.file = f;
	}

	@Override
	public void run() {
		InformFragment informFragment = this.callback.fragment;
		Uri uri = this.callback.uri;
		File file = this.file;
		informFragment.uploadPicture(uri, file);
		
	}

}
