/*
 * Handles the additional-comment button. It takes the last reply from the button's tag and, if
 * both ids are nonzero, opens a comment dialog whose confirm action is an EditCommentClickListener
 * bound to that reply.
 */
package com.lanveria.customer.service.adapter;

import android.util.Log;
import android.view.View;

import com.torveto.R;
import com.lanveria.customer.service.domain.CommentAdditionReport;
import com.lanveria.customer.service.util.DialogFactory;

class SubmitCommentClickListener
  implements View.OnClickListener
{
  final CommentExpandableAdapter adapter;

  SubmitCommentClickListener(CommentExpandableAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View view)
  {
    CommentAdditionReport report = (CommentAdditionReport)view.getTag();
    // A zero id stops here with an error log, and no dialog opens.
    if ((report.getAdviseId() == 0) || (report.getReplyId() == 0))
    {
      Log.e("LanveriaKefuCommentExpandedAdapter", "submit addtional comment params is null.");
      return;
    }
    String submitText = this.adapter.activity.getResources().getString(R.string.lanveria_kefu_comment_back_dialog_submit);
    String cancelText = this.adapter.activity.getResources().getString(R.string.lanveria_kefu_comment_back_dialog_cancel);
    // The cancel action gets no listener.
    DialogFactory.showCommentDialog(this.adapter.activity, submitText, cancelText, new EditCommentClickListener(this, report), null);
  }
}
