package com.lanveria.customer.service.adapter;

import android.view.View;

/**
 * Click handler with an empty body. The adapter reference is kept but never read.
 */
class NoOpClickListener
  implements View.OnClickListener
{
  final FeedbackExpandableAdapter adapter;

  NoOpClickListener(FeedbackExpandableAdapter paramFeedbackExpandableAdapter)
  {
    this.adapter = paramFeedbackExpandableAdapter;
  }

  public void onClick(View paramView)
  {
  }
}
