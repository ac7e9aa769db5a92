/*
 * Bridges the type picker to CommentFragment: the chosen label goes into the type field, then the
 * submit button and draft are refreshed.
 */
package com.lanveria.customer.service.comments;

import android.util.Log;

/**
 * 反馈类型选择回调
 */
class TypeSelectionHandler implements TypePickerDialog.TypeSelectedListener {

    final CommentFragment fragment;

    TypeSelectionHandler(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(String type) {
        Log.i("MenuFragment", "getType=" + type);
        fragment.typeItem.getEditText().setText(type);
        fragment.refreshSubmitButton();
    }
}
