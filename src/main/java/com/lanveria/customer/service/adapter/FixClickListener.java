/*
 * Opens the rating screen for a reply. The clicked fix area's tag holds the row's last reply,
 * whose reply and advise ids are passed as extras to IMCommentRateActivity.
 */
package com.lanveria.customer.service.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lanveria.customer.service.activity.IMCommentRateActivity;
import com.lanveria.customer.service.domain.CommentAdditionReport;

class FixClickListener
  implements View.OnClickListener
{
  final CommentExpandableAdapter adapter;

  FixClickListener(CommentExpandableAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View view)
  {
    CommentAdditionReport report = (CommentAdditionReport)view.getTag();
    Log.d("LanveriaKefuCommentExpandedAdapter", "comment fix click: " + report.toString());
    Bundle extras = new Bundle();
    // A zero in either id ends the click with an error log, and no screen is opened.
    if ((report.getReplyId() == 0) || (report.getAdviseId() == 0))
    {
      Log.e("LanveriaKefuCommentExpandedAdapter", "submit comment rate params is null.");
      return;
    }
    extras.putInt("reply_id", report.getReplyId());
    extras.putInt("advise_id", report.getAdviseId());
    Intent intent = new Intent(this.adapter.activity, IMCommentRateActivity.class);
    intent.putExtras(extras);
    this.adapter.activity.startActivity(intent);
  }
}
