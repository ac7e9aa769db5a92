/*
 * A click listener tied to a FeedbackExpandableAdapter that ignores every click.
 */
package com.lanveria.customer.service.adapter;

import android.view.View;

class NoOpClickListener
  implements View.OnClickListener
{
  final FeedbackExpandableAdapter adapter;

  NoOpClickListener(FeedbackExpandableAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View view)
  {
  }
}
