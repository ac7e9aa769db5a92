package com.lanveria.customer.service.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lanveria.customer.service.activity.IMCommentRateActivity;
import com.lanveria.customer.service.domain.CommentAdditionReport;

/**
 * Handles the fix action by opening IMCommentRateActivity for the row's last reply.
 */
class FixClickListener
  implements View.OnClickListener
{
  final CommentExpandableAdapter adapter;

  FixClickListener(CommentExpandableAdapter paramCommentExpandableAdapter)
  {
    this.adapter = paramCommentExpandableAdapter;
  }

  public void onClick(View paramView)
  {
    // The tag is the last reply of the row, set in getChildView. A row without replies has no tag
    // here, and toString would then fail on null.
    CommentAdditionReport localCommentAdditionReport = (CommentAdditionReport)paramView.getTag();
    Log.d("LanveriaKefuCommentExpandedAdapter", "comment fix click: " + localCommentAdditionReport.toString());
    Bundle localBundle = new Bundle();
    // A zero reply id or advise id stops here, so the rate screen never opens without both ids.
    if ((localCommentAdditionReport.getReplyId() == 0) || (localCommentAdditionReport.getAdviseId() == 0))
    {
      Log.e("LanveriaKefuCommentExpandedAdapter", "submit comment rate params is null.");
      return;
    }
    localBundle.putInt("reply_id", localCommentAdditionReport.getReplyId());
    localBundle.putInt("advise_id", localCommentAdditionReport.getAdviseId());
    Intent localIntent = new Intent(this.adapter.activity, IMCommentRateActivity.class);
    localIntent.putExtras(localBundle);
    this.adapter.activity.startActivity(localIntent);
  }
}
