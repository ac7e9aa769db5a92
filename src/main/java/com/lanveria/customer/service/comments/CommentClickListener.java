package com.lanveria.customer.service.comments;

import android.view.View;

import com.torveto.R;
import com.lanveria.customer.service.util.Permissions;

class CommentClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    CommentClickListener(CommentFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lanveria_kefu_id_comment_submit) {
            fragment.submitComment();
        } else if (id == R.id.lanveria_kefu_id_pick_picture_btn_comment
                || id == R.id.lanveria_kefu_id_picture_show_comment) {//选择图片

            // When Permissions.isAndroidQ() is true, the picture comes from the gallery; otherwise
            // pickPictureWithPermission is used. The pick button and the preview both lead here.
            if (Permissions.isAndroidQ()) {
                fragment.pickPictureFromGallery();
            } else {
                fragment.pickPictureWithPermission();
            }
        }
    }
}
