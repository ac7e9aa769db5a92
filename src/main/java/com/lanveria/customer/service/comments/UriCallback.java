package com.lanveria.customer.service.comments;

import android.net.Uri;

import com.lanveria.customer.service.util.FileDownloader;

import java.io.File;

/**
 * 发起点评操作
 *
 */
class UriCallback implements FileDownloader.FileCallback {
    final CommentFragment activity;
    final Uri uri;

    /**
     * 接口回调
     * @param activity      基础控制器
     * @param uri           地址
     */
    UriCallback(CommentFragment activity, Uri uri){
        this.activity = activity;
        this.uri = uri;
    }
    @Override
    public void onFileReady(File file) {
        // The upload is posted to the UI thread; a fragment detached while the file was copied
        // takes no picture.
        if (activity.getActivity() == null) {
            return;
        }
        activity.getActivity().runOnUiThread(new FileReadyRunnable(this, file));
    }
}
