/*
 * Backs an expandable list of submitted comments. Each group row is a header with an optional
 * badge, and its single child row shows the comment's details, the reply history and, while the
 * last reply is unfinished, a feedback area. getChildView records each group's description and
 * input panels in the position-keyed SparseArrays. ExpandClickListener later swaps those panels
 * and marks the group in expandedStates, which getChildView reads on the next bind. The shared
 * listeners get their target from view tags, and submitting goes through submitAdditionalComment,
 * whose callback reloads the list and saves a COMMENT record.
 */
package com.lanveria.customer.service.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.comments.LanveriaKefuCommentsActivity;
import com.lanveria.customer.service.comments.CommentFragment;
import com.lanveria.customer.service.domain.CommentAdditionReport;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
import com.lanveria.customer.service.util.DensityUtil;
import com.lanveria.customer.service.util.EmotionManager;
import com.lanveria.customer.service.util.MessageStore;
import com.lanveria.customer.service.widget.BadgeUtils;
import com.lanveria.customer.service.widget.BadgeView;
import com.lanveria.customer.service.widget.ExpandedParentLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CommentExpandableAdapter extends BaseExpandableListAdapter
{
  /**
   * Set by the constructor, so it holds the most recently constructed adapter.
   */
  public static CommentExpandableAdapter instance;
  LanveriaKefuCommentsActivity activity;
  /**
   * Maps a group position to the additional-comment panel bound for it. Entries are only added or
   * overwritten, never removed, so each points at whichever view last bound that position.
   */
  SparseArray<RelativeLayout> additionalCommentLayouts = new SparseArray<RelativeLayout>();
  private List<ExpandedChildEntity> children;
  CommentFragment controller;
  SparseArray<RelativeLayout> describeLayouts = new SparseArray<RelativeLayout>();
  /**
   * Gets an entry once the user has swapped a group's description for the input via
   * ExpandClickListener. getChildView checks only whether an entry exists, not its value.
   */
  SparseArray<Boolean> expandedStates = new SparseArray<Boolean>();
  /**
   * One instance of each listener serves every child row; each reads its target from the clicked
   * view's tag.
   */
  private View.OnClickListener expandClickListener = new ExpandClickListener(this);
  private View.OnClickListener fixClickListener = new FixClickListener(this);
  private List<CommentGroup> groups;
  private LayoutInflater inflater;
  /**
   * True shows the phone number and relabels the contact title; false shows the email.
   */
  private boolean showContactInfo;
  private View.OnClickListener submitCommentListener = new SubmitCommentClickListener(this);

  /**
   * Null lists are replaced by empty ones so the count methods work before data arrives. The
   * constructor also registers this adapter as the static instance.
   */
  public CommentExpandableAdapter(CommentFragment controller, List<CommentGroup> groups, List<ExpandedChildEntity> children, LanveriaKefuCommentsActivity activity, boolean showContactInfo)
  {
    this.activity = activity;
    this.showContactInfo = showContactInfo;
    this.inflater = LayoutInflater.from(activity);
    if (groups == null)
      groups = new ArrayList<CommentGroup>();
    this.groups = groups;
    if (children == null)
      children = new ArrayList<ExpandedChildEntity>();
    this.children = children;
    instance = this;
    this.controller = controller;
  }

  /**
   * Rebuilds the reply rows from the first count entries. A type 0 entry followed by another
   * type 0 is skipped, so only the last of such a run shows. Example: types [0,0,1,0] show entries
   * 1, 2 and 3.
   */
  private void addReplyViews(LinearLayout container, int count, List<CommentAdditionReport> replies)
  {
    container.removeAllViews();
    for (int i = 0; i < count; i++)
    {
      CommentAdditionReport report = replies.get(i);
      // The last entry has no successor, so it is always shown.
      if (i != count - 1)
      {
        CommentAdditionReport nextReport = replies.get(i + 1);
        // of consecutive replies of type 0 only the last one is shown
        if ((report.getType() == 0) && (nextReport.getType() == 0))
          continue;
      }
      // Each shown entry gets its own container holding a grey title and black content, with 15dp
      // bottom padding between entries.
      LinearLayout replyLayout = new LinearLayout(this.activity);
      replyLayout.setPadding(0, 0, 0, DensityUtil.dipToPx(this.activity, 15.0F));
      container.addView(replyLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      TextView titleView = new TextView(this.activity);
      titleView.setTextColor(Color.parseColor("#9B9B9B"));
      titleView.setTextSize(15.0F);
      titleView.setPadding(DensityUtil.dipToPx(this.activity, 15.0F), DensityUtil.dipToPx(this.activity, 15.0F), 0, DensityUtil.dipToPx(this.activity, 5.0F));
      // Type 0 uses the history callback title; any other type uses the content callback title.
      titleView.setText(report.getType() == 0 ? R.string.lanveria_kefu_comment_history_callback_title : R.string.lanveria_kefu_commemnt_content_callback);
      replyLayout.addView(titleView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      TextView contentView = new TextView(this.activity);
      contentView.setTextColor(Color.parseColor("#000000"));
      contentView.setTextSize(15.0F);
      // Emotion codes in the text are replaced and rendered as spans.
      contentView.setText(EmotionManager.getSpannable(this.activity, EmotionManager.replaceEmotions(this.activity, report.getContent())), TextView.BufferType.SPANNABLE);
      contentView.setPadding(0, DensityUtil.dipToPx(this.activity, 15.0F), 0, DensityUtil.dipToPx(this.activity, 5.0F));
      replyLayout.addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }

  /**
   * Shows a progress dialog that cannot be cancelled, then hands the report and text to the record
   * store. SubmitCommentCallback closes the dialog and, on success, reloads the list and stores a
   * COMMENT record.
   */
  final void submitAdditionalComment(CommentAdditionReport report, String text)
  {
    // The advise id is captured as a string here so the callback can key the saved record with it.
    String adviseId = "" + report.getAdviseId();
    ProgressDialog dialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.lanveria_kefu_submiting), true, false);
    BaseActivity.getInstance().getRecordStore().submitCommentAddition(report, text, new SubmitCommentCallback(this, dialog, adviseId));
  }

  /**
   * Reads the session config on each call, so a change takes effect at the next bind.
   */
  private boolean isContactEnabled()
  {
    return ChatSession.getInstance().getConfig().isShowContact();
  }

  /**
   * Empties the lists in place without notifying the list view, so callers follow it with
   * notifyDataSetChanged or updateData.
   */
  public void clearData()
  {
    if (this.groups != null)
      this.groups.clear();
    if (this.children != null)
      this.children.clear();
  }

  /**
   * When append is true, the new entries are appended; otherwise the given lists replace the
   * current ones and must not be null. Pass groups and children of equal length.
   */
  public void updateData(List<CommentGroup> groups, List<ExpandedChildEntity> children, boolean append)
  {
    if (this.groups != null)
    {
      // Appending mutates the current list, which may be a list the caller passed in earlier.
      if (append)
        this.groups.addAll(groups);
      else
        this.groups = groups;
    }
    else
    {
      new ArrayList<CommentGroup>();
    }
    if (this.children != null)
    {
      if (append)
        this.children.addAll(children);
      else
        this.children = children;
    }
    else
    {
      new ArrayList<ExpandedChildEntity>();
    }
    // Re-binds all rows against the new lists.
    notifyDataSetChanged();
  }

  /**
   * Each group has exactly one child (see getChildrenCount), so the child entity is indexed by
   * group position and childPosition is not used.
   */
  public Object getChild(int groupPosition, int childPosition)
  {
    return this.children.get(groupPosition);
  }

  public long getChildId(int groupPosition, int childPosition)
  {
    return childPosition;
  }

  /**
   * Binds the one child row of a group. It fills the header fields, contact, content and picture,
   * then shows either the reply list or the plain callback text, and finally picks which feedback
   * panel is visible.
   */
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
  {
    ChildViewHolder holder;
    // A new row inflates the layout and caches its views in a ChildViewHolder stored as the view's
    // tag; recycled rows reuse that holder.
    if (convertView == null)
    {
      holder = new ChildViewHolder();
      convertView = this.inflater.inflate(R.layout.lanveria_kefu_comment_expanded_view, null);
      holder.contactLayout = (LinearLayout)convertView.findViewById(R.id.lanveria_kefu_contact_show);
      holder.historyTitle = (TextView)convertView.findViewById(R.id.lanveria_kefu_comment_history_title_show);
      holder.historyType = (TextView)convertView.findViewById(R.id.lanveria_kefu_comment_history_type_show);
      holder.unknownTitle = (TextView)convertView.findViewById(R.id.lanveria_kefu_comment_history_unknown_title_show);
      // The label is set only when the holder is created; showContactInfo is fixed at
      // construction, so recycled rows keep the right label.
      if (this.showContactInfo)
        holder.unknownTitle.setText(this.activity.getString(R.string.lanveria_kefu_comment_contact_information) + ":");
      holder.unknownValue = (TextView)convertView.findViewById(R.id.lanveria_kefu_comment_history_unknown_show);
      holder.contextText = (TextView)convertView.findViewById(R.id.lanveria_kefu_comment_history_context_show);
      holder.callbackText = (TextView)convertView.findViewById(R.id.lanveria_kefu_comment_history_callback_show);
      holder.feedbackLayout = (LinearLayout)convertView.findViewById(R.id.lanveria_kefu_comment_history_feedback);
      holder.describeLayout = (RelativeLayout)convertView.findViewById(R.id.lanveria_kefu_comment_history_feedback_describe);
      holder.additionalCommentLayout = (RelativeLayout)convertView.findViewById(R.id.lanveria_kefu_comment_history_feedback_addtional_comment);
      holder.fixLayout = (LinearLayout)convertView.findViewById(R.id.lanveria_kefu_comment_history_feedback_fix_layout);
      holder.unfixLayout = (LinearLayout)convertView.findViewById(R.id.lanveria_kefu_comment_history_feedback_unfix_layout);
      holder.additionalCommentButton = (TextView)convertView.findViewById(R.id.lanveria_kefu_comment_history_feedback_addtional_comment_click);
      holder.callbackLayout = (LinearLayout)convertView.findViewById(R.id.lanveria_kefu_comment_history_callback_layout);
      holder.dynamicLayout = (LinearLayout)convertView.findViewById(R.id.lanveria_kefu_comment_history_dynamic_layout);
      holder.pictureView = (ImageView)convertView.findViewById(R.id.lanveria_kefu_comment_history_picture_show);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ChildViewHolder)convertView.getTag();
    }
    holder.historyTitle.setText(this.children.get(groupPosition).getShowNum());
    holder.historyType.setText(this.children.get(groupPosition).getShowType());
    // The row is hidden when the session config turns contacts off.
    if (!isContactEnabled())
      holder.contactLayout.setVisibility(View.GONE);
    String contact;
    if (this.showContactInfo)
    {
      contact = this.children.get(groupPosition).getShowPhoneNum();
    }
    else
    {
      contact = this.children.get(groupPosition).getShowEmail();
    }
    holder.unknownValue.setText(contact);
    holder.contextText.setText(this.children.get(groupPosition).getShowContent());
    // The advice's first uploaded picture, if it has one.
    String picture = this.children.get(groupPosition).getFirstPicture();
    // Rows without a picture hide the image view; otherwise Picasso loads the URL in the
    // background, showing a placeholder until it arrives.
    holder.pictureView.setVisibility(picture.isEmpty() ? View.GONE : View.VISIBLE);
    if (!picture.isEmpty())
      Picasso.with(this.activity).load(picture).placeholder(R.drawable.lanveria_kefu_panel_pic_icon).into(holder.pictureView);
    // The group position in this tag lets ExpandClickListener find this group's panels.
    holder.unfixLayout.setTag(Integer.valueOf(groupPosition));
    holder.fixLayout.setOnClickListener(this.fixClickListener);
    holder.unfixLayout.setOnClickListener(this.expandClickListener);
    holder.additionalCommentButton.setOnClickListener(this.submitCommentListener);
    List<CommentAdditionReport> replies = this.children.get(groupPosition).getAddtionalDomain();
    int replyCount;
    if ((replies != null) && (replies.size() != 0))
    {
      Log.d("LanveriaKefuCommentExpandedAdapter", "The reply field has callback: " + this.children.get(groupPosition).getShowCallBack());
      if ((replies != null) && (replies.size() > 0))
      {
        // With replies, the dynamic reply list takes the place of the single callback text.
        holder.callbackLayout.setVisibility(View.GONE);
        holder.dynamicLayout.setVisibility(View.VISIBLE);
        Log.d("LanveriaKefuCommentExpandedAdapter", "replies: " + replies.toString());
        replyCount = replies.size();
        // the last reply is the one the fix / additional comment actions refer to
        holder.fixLayout.setTag(replies.get(replyCount - 1));
        holder.additionalCommentButton.setTag(replies.get(replyCount - 1));
        addReplyViews(holder.dynamicLayout, replyCount, replies);
      }
      else
      {
        replyCount = 0;
      }
    }
    else
    {
      Log.d("LanveriaKefuCommentExpandedAdapter", "The reply field callback is null: " + this.children.get(groupPosition).getShowCallBack());
      // Without replies, the entity's single callback text is shown in place of the list.
      holder.callbackLayout.setVisibility(View.VISIBLE);
      holder.dynamicLayout.setVisibility(View.GONE);
      holder.callbackText.setText(EmotionManager.getSpannable(this.activity, EmotionManager.replaceEmotions(this.activity, this.children.get(groupPosition).getShowCallBack())), TextView.BufferType.SPANNABLE);
      replyCount = 0;
    }
    // Registering the panels under this position lets ExpandClickListener reach them without the
    // holder.
    this.additionalCommentLayouts.put(groupPosition, holder.additionalCommentLayout);
    this.describeLayouts.put(groupPosition, holder.describeLayout);
    // After the decrement, replyCount is the index of the last reply. The feedback area is shown
    // only when that reply is not finished.
    if ((replies != null) && (replyCount > 0))
    {
      // Example: three replies give replyCount 3, so index 2 is read.
      replyCount--;
      CommentAdditionReport lastReply = replies.get(replyCount);
      String adviseId = String.valueOf(lastReply.getAdviseId());
      Log.d("LanveriaKefuCommentExpandedAdapter", "addtionDomain lastDomain:" + lastReply);
      if (!this.activity.getSessionHelper().isFinished(lastReply))
      {
        // If a COMMENT record exists for the advice (a follow-up was sent) and the user has not expanded
        // this group, the description panel shows. Otherwise the comment input shows.
        if (this.activity.getSessionHelper().hasRecord(MessageStore.ComplainCategory.COMMENT, adviseId) && (this.expandedStates.get(groupPosition) == null))
        {
          holder.feedbackLayout.setVisibility(View.VISIBLE);
          holder.describeLayout.setVisibility(View.VISIBLE);
          holder.additionalCommentLayout.setVisibility(View.GONE);
          return convertView;
        }
        holder.feedbackLayout.setVisibility(View.VISIBLE);
        holder.describeLayout.setVisibility(View.GONE);
        holder.additionalCommentLayout.setVisibility(View.VISIBLE);
        return convertView;
      }
    }
    // Reached when there are no replies or the last reply is finished; the whole feedback area is
    // hidden.
    holder.feedbackLayout.setVisibility(View.GONE);
    return convertView;
  }

  /**
   * Every group has exactly one child row, which holds its details.
   */
  public int getChildrenCount(int groupPosition)
  {
    return 1;
  }

  public Object getGroup(int groupPosition)
  {
    return this.groups.get(groupPosition);
  }

  public int getGroupCount()
  {
    return this.groups.size();
  }

  public long getGroupId(int groupPosition)
  {
    return groupPosition;
  }

  /**
   * Binds a group header: left and right text, an up or down arrow depending on whether the group
   * is expanded, and a badge on the left text when the group asks for one.
   */
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
  {
    BadgeView badge = null;
    // The badge is created and attached only when a row is first inflated; recycled rows fetch it
    // back through BadgeUtils.
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.lanveria_kefu_expanded_parent_items, null);
      badge = new BadgeView(this.activity);
      BadgeUtils.setBadge(convertView, badge);
    }
    if (badge == null)
      badge = (BadgeView)BadgeUtils.getBadge(convertView);
    ExpandedParentLayout groupLayout = (ExpandedParentLayout)BadgeUtils.findView(convertView, R.id.lanveria_kefu_expanded_parent_items_id);
    CommentGroup group = this.groups.get(groupPosition);
    groupLayout.setLeftText(group.getLeftText());
    groupLayout.setRightText(group.getRightText());
    groupLayout.setImg(isExpanded ? R.drawable.lanveria_kefu_up_icon : R.drawable.lanveria_kefu_down_icon);
    if (badge != null)
    {
      if (group.isBadgeShown())
      {
        badge.setTargetView(groupLayout.getLeftTextView());
        badge.setBadgeCount(-1).setShowBadge(true);
      }
      else if (badge.isShowBadge())
      {
        badge.setShowBadge(false);
      }
    }
    return convertView;
  }

  public boolean hasStableIds()
  {
    return true;
  }

  public boolean isChildSelectable(int groupPosition, int childPosition)
  {
    return true;
  }

  /**
   * Caches a child row's views so recycled rows skip findViewById.
   */
  public static class ChildViewHolder
  {
    TextView additionalCommentButton;
    RelativeLayout additionalCommentLayout;
    TextView callbackText;
    LinearLayout callbackLayout;
    TextView contextText;
    LinearLayout contactLayout;
    LinearLayout dynamicLayout;
    ImageView pictureView;
    RelativeLayout describeLayout;
    LinearLayout feedbackLayout;
    LinearLayout fixLayout;
    TextView historyTitle;
    TextView historyType;
    TextView unknownTitle;
    TextView unknownValue;
    LinearLayout unfixLayout;
  }
}
