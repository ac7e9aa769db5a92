package com.lanveria.customer.service.adapter;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Switches a row from the description panel to the additional comment panel, and remembers that
 * per group.
 */
class ExpandClickListener
  implements View.OnClickListener
{
  final CommentExpandableAdapter adapter;

  ExpandClickListener(CommentExpandableAdapter paramCommentExpandableAdapter)
  {
    this.adapter = paramCommentExpandableAdapter;
  }

  public void onClick(View paramView)
  {
    // the tag holds the group position of the clicked child
    int i = Integer.valueOf(paramView.getTag().toString()).intValue();
    ((RelativeLayout)this.adapter.additionalCommentLayouts.get(i)).setVisibility(0);
    ((RelativeLayout)this.adapter.describeLayouts.get(i)).setVisibility(8);
    // With this flag set, getChildView no longer falls back to the description panel for this
    // group.
    this.adapter.expandedStates.put(i, Boolean.valueOf(true));
  }
}
