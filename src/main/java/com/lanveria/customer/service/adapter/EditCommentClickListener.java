package com.lanveria.customer.service.adapter;

import android.util.Log;
import android.view.View;

import com.lanveria.customer.service.domain.CommentAdditionReport;

/**
 * Confirm handler of the additional comment dialog. It submits the typed text through the adapter
 * reached via the parent listener.
 */
class EditCommentClickListener implements View.OnClickListener
{
  final SubmitCommentClickListener parent;
  final CommentAdditionReport comment;

  EditCommentClickListener(SubmitCommentClickListener paramSubmitCommentClickListener, CommentAdditionReport paramCommentAdditionReport)
  {
    this.parent = paramSubmitCommentClickListener;
    this.comment = paramCommentAdditionReport;
  }

  public void onClick(View paramView)
  {
    // The entered text is read from the clicked view's tag; a non-String tag fails the cast.
    String str = (String)paramView.getTag();
    Log.d("LanveriaKefuCommentExpandedAdapter", "edit comment text: " + str);
    this.parent.adapter.submitAdditionalComment(this.comment, str);
  }
}
