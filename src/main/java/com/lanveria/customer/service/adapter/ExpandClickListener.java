/*
 * Handles a click on a child row's unfix area. Using the group position in the view's tag, it
 * shows that group's comment input, hides its description and marks the group so later binds keep
 * the input shown.
 */
package com.lanveria.customer.service.adapter;

import android.view.View;

class ExpandClickListener
  implements View.OnClickListener
{
  final CommentExpandableAdapter adapter;

  ExpandClickListener(CommentExpandableAdapter adapter)
  {
    this.adapter = adapter;
  }

  public void onClick(View view)
  {
    // the tag holds the group position of the clicked child
    int groupPosition = Integer.valueOf(view.getTag().toString()).intValue();
    this.adapter.additionalCommentLayouts.get(groupPosition).setVisibility(View.VISIBLE);
    this.adapter.describeLayouts.get(groupPosition).setVisibility(View.GONE);
    this.adapter.expandedStates.put(groupPosition, Boolean.valueOf(true));
  }
}
