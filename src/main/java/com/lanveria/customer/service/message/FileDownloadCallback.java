/*
 * Shows the state of a file download in a message row by setting the message's action and
 * refreshing the adapter. Start sets INPROGRESS, an error sets FAIL, and a finished file sets
 * SUCCESS along with its absolute path as the local path. Each change calls notifyDataSetChanged
 * so the row is redrawn from the updated message.
 */
package com.lanveria.customer.service.message;

import android.util.Log;

import com.lanveria.customer.service.http.callback.FileCallback;
import com.lanveria.customer.service.transport.ChatMessage;

import java.io.File;

/**
 * 下载文件的回调
 */
class FileDownloadCallback extends FileCallback {
    final MessageAdapter           adapter;
    final ChatMessage message;

    /**
     * The url and target path go to FileCallback, which performs the download and calls the
     * methods below.
     */
    FileDownloadCallback(MessageAdapter adapter,  String url, String path, ChatMessage message) {
        super(url, path);

        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onProgress(float progress, long total) {
    }

    @Override
    public void onStart(okhttp3.Request request) {
        message.setAction(ChatMessage.MessageAction.INPROGRESS);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(okhttp3.Call request, final Exception e) {
        message.setAction(ChatMessage.MessageAction.FAIL);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(File response) {
        String path = response.getAbsolutePath();

        Log.d("MessageAdapter", "onResponse. " + response.getAbsolutePath());
        // The local path is set before the action becomes SUCCESS, so a redraw that sees SUCCESS
        // can already find the file.
        message.setLocalPath(path);
        message.setAction(ChatMessage.MessageAction.SUCCESS);

        adapter.notifyDataSetChanged();
    }
}
