/*
 * Runnable that passes the picture callback's URI and the ready file to the callback fragment's
 * uploadPicture when run.
 */
package com.lanveria.customer.service.inform;

import java.io.File;

class FileRunnable implements Runnable {

	final PictureFileCallback callback;
	
	final File file;
	
	FileRunnable(PictureFileCallback callback, File file) {
		this.callback = callback;
		this.file = file;
	}

	@Override
	public void run() {
		this.callback.fragment.uploadPicture(this.callback.uri, this.file);
		
	}

}
