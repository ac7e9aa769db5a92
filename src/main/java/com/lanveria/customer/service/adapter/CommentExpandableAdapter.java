package com.lanveria.customer.service.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.Spannable;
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

/**
 * Comment history list. Each group has exactly one child, whose data is the entry at the same
 * index in children. groups and children are therefore parallel lists and must stay the same
 * length.
 */
public class CommentExpandableAdapter extends BaseExpandableListAdapter
{
  /**
   * Points to the most recently constructed adapter; each constructor call overwrites it.
   */
  public static CommentExpandableAdapter instance;
  LanveriaKefuCommentsActivity activity;
  /**
   * Keyed by group position: the panels of the row view most recently bound for that group. Row
   * views are recycled, so an entry may now belong to a view showing another group.
   */
  SparseArray<RelativeLayout> additionalCommentLayouts = new SparseArray<RelativeLayout>();
  private List<ExpandedChildEntity> children;
  CommentFragment controller;
  SparseArray<RelativeLayout> describeLayouts = new SparseArray<RelativeLayout>();
  /**
   * Group positions where the user opened the additional comment panel. Only true is ever stored,
   * and a missing key means not opened. clearData and updateData leave this map untouched.
   */
  SparseArray<Boolean> expandedStates = new SparseArray<Boolean>();
  private View.OnClickListener expandClickListener = new ExpandClickListener(this);
  private View.OnClickListener fixClickListener = new FixClickListener(this);
  private List<CommentGroup> groups;
  private LayoutInflater inflater;
  private boolean showContactInfo;
  private View.OnClickListener submitCommentListener = new SubmitCommentClickListener(this);

  public CommentExpandableAdapter(CommentFragment paramCommentFragment, List<CommentGroup> paramList, List<ExpandedChildEntity> paramList1, LanveriaKefuCommentsActivity paramLanveriaKefuCommentsActivity, boolean paramBoolean)
  {
    this.activity = paramLanveriaKefuCommentsActivity;
    this.showContactInfo = paramBoolean;
    this.inflater = LayoutInflater.from(paramLanveriaKefuCommentsActivity);
    // Null lists become empty ones, so the counts start at zero. A list that is passed in is kept
    // as is, not copied.
    if (paramList == null)
      paramList = new ArrayList<CommentGroup>();
    this.groups = paramList;
    if (paramList1 == null)
      paramList1 = new ArrayList<ExpandedChildEntity>();
    this.children = paramList1;
    instance = this;
    this.controller = paramCommentFragment;
  }

  /**
   * Rebuilds the reply rows from the first paramInt entries. A type 0 entry followed by another
   * type 0 is skipped, so only the last of such a run shows. Example: types [0,0,1,0] show entries
   * 1, 2 and 3.
   */
  private void addReplyViews(LinearLayout paramLinearLayout, int paramInt, List<CommentAdditionReport> paramList)
  {
    // The container comes from a possibly recycled row, so old reply rows go first.
    paramLinearLayout.removeAllViews();
    for (int i = 0; i < paramInt; i++)
    {
      CommentAdditionReport localCommentAdditionReport = paramList.get(i);
      if (i != paramInt - 1)
      {
        CommentAdditionReport nextReport = paramList.get(i + 1);
        // of consecutive replies of type 0 only the last one is shown
        if ((localCommentAdditionReport.getType() == 0) && (nextReport.getType() == 0))
          continue;
      }
      LinearLayout localLinearLayout = new LinearLayout(this.activity);
      localLinearLayout.setPadding(0, 0, 0, DensityUtil.dipToPx(this.activity, 15.0F));
      paramLinearLayout.addView(localLinearLayout, new LinearLayout.LayoutParams(-2, -2));
      TextView titleView = new TextView(this.activity);
      titleView.setTextColor(Color.parseColor("#9B9B9B"));
      titleView.setTextSize(15.0F);
      titleView.setPadding(DensityUtil.dipToPx(this.activity, 15.0F), DensityUtil.dipToPx(this.activity, 15.0F), 0, DensityUtil.dipToPx(this.activity, 5.0F));
      // Type 0 entries get one title and all other types get the other.
      titleView.setText(localCommentAdditionReport.getType() == 0 ? R.string.lanveria_kefu_comment_history_callback_title : R.string.lanveria_kefu_commemnt_content_callback);
      localLinearLayout.addView(titleView, new RelativeLayout.LayoutParams(-2, -2));
      TextView contentView = new TextView(this.activity);
      contentView.setTextColor(Color.parseColor("#000000"));
      contentView.setTextSize(15.0F);
      LanveriaKefuCommentsActivity localActivity = this.activity;
      contentView.setText(EmotionManager.getSpannable(localActivity, EmotionManager.replaceEmotions(localActivity, localCommentAdditionReport.getContent())), TextView.BufferType.SPANNABLE);
      contentView.setPadding(0, DensityUtil.dipToPx(this.activity, 15.0F), 0, DensityUtil.dipToPx(this.activity, 5.0F));
      localLinearLayout.addView(contentView, new RelativeLayout.LayoutParams(-2, -2));
    }
  }

  /**
   * Sends the text for the given report. The progress dialog cannot be cancelled by the user and
   * only the callback closes it.
   */
  final void submitAdditionalComment(CommentAdditionReport paramCommentAdditionReport, String paramString)
  {
    String str = "" + paramCommentAdditionReport.getAdviseId();
    Activity localActivity = this.activity;
    ProgressDialog localProgressDialog = ProgressDialog.show(localActivity, "", localActivity.getResources().getString(R.string.lanveria_kefu_submiting), true, false);
    SubmitCommentCallback localSubmitCommentCallback = new SubmitCommentCallback(this, localProgressDialog, str);
    BaseActivity.getInstance().getRecordStore().submitCommentAddition(paramCommentAdditionReport, paramString, localSubmitCommentCallback);
  }

  private boolean isContactEnabled()
  {
    return ChatSession.getInstance().getConfig().isShowContact();
  }

  /**
   * Empties the lists in place. These may be the same list objects the caller passed in. No change
   * notification is sent.
   */
  public void clearData()
  {
    List<CommentGroup> localGroups = this.groups;
    if (localGroups != null)
      localGroups.clear();
    List<ExpandedChildEntity> localChildren = this.children;
    if (localChildren != null)
      localChildren.clear();
  }

  /**
   * When paramBoolean is true, the new entries are appended; otherwise the given lists replace the
   * current ones and must not be null. Pass groups and children of equal length.
   */
  public void updateData(List<CommentGroup> paramList, List<ExpandedChildEntity> paramList1, boolean paramBoolean)
  {
    List<CommentGroup> localGroups = this.groups;
    if (localGroups != null)
    {
      if (paramBoolean)
        localGroups.addAll(paramList);
      else
        this.groups = paramList;
    }
    else
    {
      new ArrayList<CommentGroup>();
    }
    List<ExpandedChildEntity> localChildren = this.children;
    if (localChildren != null)
    {
      if (paramBoolean)
        localChildren.addAll(paramList1);
      else
        this.children = paramList1;
    }
    else
    {
      new ArrayList<ExpandedChildEntity>();
    }
    notifyDataSetChanged();
  }

  public Object getChild(int groupPosition, int childPosition)
  {
    // The child position is ignored, since every group has exactly one child.
    return this.children.get(groupPosition);
  }

  public long getChildId(int groupPosition, int childPosition)
  {
    // Ids are positions, matching hasStableIds.
    return childPosition;
  }

  public View getChildView(int groupPosition, int childPosition, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    ChildViewHolder localChildViewHolder;
    if (paramView == null)
    {
      localChildViewHolder = new ChildViewHolder();
      paramView = this.inflater.inflate(R.layout.lanveria_kefu_comment_expanded_view, null);
      localChildViewHolder.contactLayout = ((LinearLayout)paramView.findViewById(R.id.lanveria_kefu_contact_show));
      localChildViewHolder.historyTitle = ((TextView)paramView.findViewById(R.id.lanveria_kefu_comment_history_title_show));
      localChildViewHolder.historyType = ((TextView)paramView.findViewById(R.id.lanveria_kefu_comment_history_type_show));
      localChildViewHolder.unknownTitle = ((TextView)paramView.findViewById(R.id.lanveria_kefu_comment_history_unknown_title_show));
      // The title is set only when a row view is created, so it follows the showContactInfo value
      // fixed at construction.
      if (this.showContactInfo)
        localChildViewHolder.unknownTitle.setText(this.activity.getString(R.string.lanveria_kefu_comment_contact_information) + ":");
      localChildViewHolder.unknownValue = ((TextView)paramView.findViewById(R.id.lanveria_kefu_comment_history_unknown_show));
      localChildViewHolder.contextText = ((TextView)paramView.findViewById(R.id.lanveria_kefu_comment_history_context_show));
      localChildViewHolder.callbackText = ((TextView)paramView.findViewById(R.id.lanveria_kefu_comment_history_callback_show));
      localChildViewHolder.feedbackLayout = ((LinearLayout)paramView.findViewById(R.id.lanveria_kefu_comment_history_feedback));
      localChildViewHolder.describeLayout = ((RelativeLayout)paramView.findViewById(R.id.lanveria_kefu_comment_history_feedback_describe));
      localChildViewHolder.additionalCommentLayout = ((RelativeLayout)paramView.findViewById(R.id.lanveria_kefu_comment_history_feedback_addtional_comment));
      localChildViewHolder.fixLayout = ((LinearLayout)paramView.findViewById(R.id.lanveria_kefu_comment_history_feedback_fix_layout));
      localChildViewHolder.unfixLayout = ((LinearLayout)paramView.findViewById(R.id.lanveria_kefu_comment_history_feedback_unfix_layout));
      localChildViewHolder.additionalCommentButton = ((TextView)paramView.findViewById(R.id.lanveria_kefu_comment_history_feedback_addtional_comment_click));
      localChildViewHolder.callbackLayout = ((LinearLayout)paramView.findViewById(R.id.lanveria_kefu_comment_history_callback_layout));
      localChildViewHolder.dynamicLayout = ((LinearLayout)paramView.findViewById(R.id.lanveria_kefu_comment_history_dynamic_layout));
      localChildViewHolder.pictureView = ((ImageView)paramView.findViewById(R.id.lanveria_kefu_comment_history_picture_show));
      paramView.setTag(localChildViewHolder);
    }
    else
    {
      localChildViewHolder = (ChildViewHolder)paramView.getTag();
    }
    localChildViewHolder.historyTitle.setText(this.children.get(groupPosition).getShowNum());
    localChildViewHolder.historyType.setText(this.children.get(groupPosition).getShowType());
    // The contact row is hidden when the session config turns contacts off.
    if (!isContactEnabled())
      localChildViewHolder.contactLayout.setVisibility(8);
    TextView localTextView;
    String str;
    // Phone number when showContactInfo is set, otherwise email, matching the title chosen at
    // inflation.
    if (this.showContactInfo)
    {
      localTextView = localChildViewHolder.unknownValue;
      str = this.children.get(groupPosition).getShowPhoneNum();
    }
    else
    {
      localTextView = localChildViewHolder.unknownValue;
      str = this.children.get(groupPosition).getShowEmail();
    }
    localTextView.setText(str);
    localChildViewHolder.contextText.setText(this.children.get(groupPosition).getShowContent());
    // The advice's first uploaded picture, if it has one.
    String picture = this.children.get(groupPosition).getFirstPicture();
    localChildViewHolder.pictureView.setVisibility(picture.isEmpty() ? 8 : 0);
    if (!picture.isEmpty())
      Picasso.with(this.activity).load(picture).placeholder(R.drawable.lanveria_kefu_panel_pic_icon).into(localChildViewHolder.pictureView);
    // The group position is the tag that ExpandClickListener reads back.
    localChildViewHolder.unfixLayout.setTag(Integer.valueOf(groupPosition));
    localChildViewHolder.fixLayout.setOnClickListener(this.fixClickListener);
    localChildViewHolder.unfixLayout.setOnClickListener(this.expandClickListener);
    localChildViewHolder.additionalCommentButton.setOnClickListener(this.submitCommentListener);
    List localList = this.children.get(groupPosition).getAddtionalDomain();
    int k;
    // With replies present, the dynamic reply list replaces the single callback text.
    if ((localList != null) && (localList.size() != 0))
    {
      Log.d("LanveriaKefuCommentExpandedAdapter", "The reply field has callback: " + this.children.get(groupPosition).getShowCallBack());
      if ((localList != null) && (localList.size() > 0))
      {
        localChildViewHolder.callbackLayout.setVisibility(8);
        localChildViewHolder.dynamicLayout.setVisibility(0);
        Log.d("LanveriaKefuCommentExpandedAdapter", "replies: " + localList.toString());
        k = localList.size();
        // the last reply is the one the fix / additional comment actions refer to
        localChildViewHolder.fixLayout.setTag(localList.get(k - 1));
        localChildViewHolder.additionalCommentButton.setTag(localList.get(k - 1));
        addReplyViews(localChildViewHolder.dynamicLayout, k, localList);
      }
      else
      {
        k = 0;
      }
    }
    else
    {
      Log.d("LanveriaKefuCommentExpandedAdapter", "The reply field callback is null: " + this.children.get(groupPosition).getShowCallBack());
      localChildViewHolder.callbackLayout.setVisibility(0);
      localChildViewHolder.dynamicLayout.setVisibility(8);
      LanveriaKefuCommentsActivity localActivity = this.activity;
      Spannable localSpannable = EmotionManager.getSpannable(localActivity, EmotionManager.replaceEmotions(localActivity, this.children.get(groupPosition).getShowCallBack()));
      localChildViewHolder.callbackText.setText(localSpannable, TextView.BufferType.SPANNABLE);
      k = 0;
    }
    // Registered on every bind, so ExpandClickListener toggles the panels of the view now showing
    // this group.
    this.additionalCommentLayouts.put(groupPosition, localChildViewHolder.additionalCommentLayout);
    this.describeLayouts.put(groupPosition, localChildViewHolder.describeLayout);
    // After the decrement, k is the index of the last reply. The feedback area is shown only when
    // that reply is not finished.
    if ((localList != null) && (k > 0))
    {
      k--;
      CommentAdditionReport localCommentAdditionReport = (CommentAdditionReport)localList.get(k);
      String adviseId = String.valueOf(localCommentAdditionReport.getAdviseId());
      Log.d("LanveriaKefuCommentExpandedAdapter", "addtionDomain lastDomain:" + localCommentAdditionReport);
      if (!this.activity.getSessionHelper().isFinished(localCommentAdditionReport))
      {
        // If a COMMENT record exists for the advice (a follow-up was sent) and the user has not expanded
        // this group, the description panel shows. Otherwise the comment input shows.
        if (this.activity.getSessionHelper().hasRecord(MessageStore.ComplainCategory.COMMENT, adviseId) && (this.expandedStates.get(groupPosition) == null))
        {
          localChildViewHolder.feedbackLayout.setVisibility(0);
          localChildViewHolder.describeLayout.setVisibility(0);
          localChildViewHolder.additionalCommentLayout.setVisibility(8);
          return paramView;
        }
        localChildViewHolder.feedbackLayout.setVisibility(0);
        localChildViewHolder.describeLayout.setVisibility(8);
        localChildViewHolder.additionalCommentLayout.setVisibility(0);
        return paramView;
      }
    }
    // No replies, or the last reply is finished: the feedback area stays hidden.
    localChildViewHolder.feedbackLayout.setVisibility(8);
    return paramView;
  }

  public int getChildrenCount(int paramInt)
  {
    // Exactly one child per group; getChild relies on this.
    return 1;
  }

  public Object getGroup(int paramInt)
  {
    return this.groups.get(paramInt);
  }

  public int getGroupCount()
  {
    return this.groups.size();
  }

  public long getGroupId(int paramInt)
  {
    return paramInt;
  }

  public View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    // A new row gets its badge attached here. A recycled row has its badge read back below.
    BadgeView localBadgeView = null;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.lanveria_kefu_expanded_parent_items, null);
      localBadgeView = new BadgeView(this.activity);
      BadgeUtils.setBadge(paramView, localBadgeView);
    }
    if (localBadgeView == null)
      localBadgeView = (BadgeView)BadgeUtils.getBadge(paramView);
    ExpandedParentLayout localExpandedParentLayout = (ExpandedParentLayout)BadgeUtils.findView(paramView, R.id.lanveria_kefu_expanded_parent_items_id);
    CommentGroup localCommentGroup = (CommentGroup)this.groups.get(paramInt);
    localExpandedParentLayout.setLeftText(localCommentGroup.getLeftText());
    localExpandedParentLayout.setRightText(localCommentGroup.getRightText());
    localExpandedParentLayout.setImg(paramBoolean ? R.drawable.lanveria_kefu_up_icon : R.drawable.lanveria_kefu_down_icon);
    // The badge shows on the left text when the group asks for it. Otherwise it is hidden, and
    // only if it was shown.
    if (localBadgeView != null)
    {
      if (localCommentGroup.isBadgeShown())
      {
        localBadgeView.setTargetView(localExpandedParentLayout.getLeftTextView());
        localBadgeView.setBadgeCount(-1).setShowBadge(true);
      }
      else if (localBadgeView.isShowBadge())
      {
        localBadgeView.setShowBadge(false);
      }
    }
    return paramView;
  }

  public boolean hasStableIds()
  {
    // Ids are plain positions, so they stay stable only while the lists are not reordered.
    return true;
  }

  public boolean isChildSelectable(int groupPosition, int childPosition)
  {
    return true;
  }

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
