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
        // The upload is posted to the UI thread, which requires the fragment to still be attached
        // when the file arrives.
        activity.getActivity().runOnUiThread(new FileReadyRunnable(this, file));
    }
}
