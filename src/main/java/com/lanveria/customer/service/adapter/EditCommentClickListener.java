/*
 * Handles the confirm button of the comment dialog. It reads the entered text from the clicked
 * view's tag and submits it through the adapter, together with the reply captured when the dialog
 * opened.
 */
package com.lanveria.customer.service.adapter;

import android.util.Log;
import android.view.View;

import com.lanveria.customer.service.domain.CommentAdditionReport;

class EditCommentClickListener implements View.OnClickListener
{
  final SubmitCommentClickListener parent;
  final CommentAdditionReport comment;

  EditCommentClickListener(SubmitCommentClickListener parent, CommentAdditionReport comment)
  {
    this.parent = parent;
    this.comment = comment;
  }

  public void onClick(View view)
  {
    String text = (String)view.getTag();
    Log.d("LanveriaKefuCommentExpandedAdapter", "edit comment text: " + text);
    this.parent.adapter.submitAdditionalComment(this.comment, text);
  }
}
