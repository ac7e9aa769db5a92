/*
 * Runs on the UI thread, where UriCallback posts it, and uploads the ready file under that
 * callback's uri through its fragment.
 */
package com.lanveria.customer.service.comments;

import java.io.File;

class FileReadyRunnable implements Runnable {
    final UriCallback host;
    final File file;

    FileReadyRunnable(UriCallback host, File file){
        this.host = host;
        this.file = file;
    }

    @Override
    public void run() {
        host.fragment.uploadPicture(host.uri, file);
    }
}
