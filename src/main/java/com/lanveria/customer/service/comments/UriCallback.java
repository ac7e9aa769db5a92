package com.lanveria.customer.service.comments;

import android.net.Uri;

import com.lanveria.customer.service.util.FileDownloader;

import java.io.File;

/**
 * 发起点评操作
 *
 */
class UriCallback implements FileDownloader.FileCallback {
    final CommentFragment fragment;
    final Uri uri;

    /**
     * 接口回调
     * @param fragment      基础控制器
     * @param uri           地址
     */
    UriCallback(CommentFragment fragment, Uri uri){
        this.fragment = fragment;
        this.uri = uri;
    }
    @Override
    public void onFileReady(File file) {
        // The upload is posted to the UI thread; a fragment detached while the file was copied
        // takes no picture.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new FileReadyRunnable(this, file));
    }
}
