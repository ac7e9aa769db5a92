/*
 * Opens a tapped image message in the full-screen image browser activity. It resolves the
 * message's local file path, does nothing when that path is empty, and passes the path as a
 * one-element "imagePaths" string array extra.
 */
package com.lanveria.customer.service.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lanveria.customer.service.activity.LanveriaImageBrowser;
import com.lanveria.customer.service.transport.ChatMessage;

/**
 * 打开大图的点击事件
 */
class ImageClickListener implements View.OnClickListener {
    final MessageAdapter           adapter;
    final ChatMessage message;

    ImageClickListener(MessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // A path that has not been downloaded yet comes back empty, and the click is then ignored.
        String imagePath = message.getLocalFilePath(adapter.baseActivity);

        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        Intent i = new Intent(adapter.baseActivity, LanveriaImageBrowser.class);
        i.putExtra("imagePaths", new String[] { imagePath });
        adapter.baseActivity.startActivity(i);
    }
}
