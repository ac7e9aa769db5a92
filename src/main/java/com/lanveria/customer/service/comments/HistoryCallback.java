/*
 * Parses the comment reply-history response, records each comment's read state through the
 * activity's session helper and hands the result to the fragment. onResponse passes the body to
 * parseHistory. parseHistory builds one AdviceRecord per JSON entry and sorts them with the newest
 * id first using ItemIdComparator. Depending on isNotify, it then either updates the activity
 * badge with the unread count or redraws the adapter. The fragment's activity must be a
 * LanveriaKefuCommentsActivity, since every helper lookup casts to it.
 */
package com.lanveria.customer.service.comments;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.lanveria.customer.service.entity.AdviceRecord;
import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.util.MessageStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取回复历史操作
 *
 */
class HistoryCallback extends ResponseCallback {
    final CommentFragment fragment; //点评控制器
    final boolean isNotify;         //是 是否通知状态

    /**
     * 接口回调
     * @param fragment      基础控制器
     * @param isNotify      是否更新
     */
    HistoryCallback(CommentFragment fragment, boolean isNotify){
        this.fragment = fragment;
        this.isNotify = isNotify;
    }
    @Override
    public void onError(okhttp3.Call call, Exception e) {
        /* error listener*/
        Log.e("MenuFragment", "obtainUserAdviceHistroy failed.");
        e.printStackTrace();
    }

    @Override
    public void onResponse(Object content) {
        String response = (String) content;
        parseHistory(response);
    }

    /**
     * Get the latest advice & reply.
     */
    public void parseHistory(String response) {
        Log.d("MenuFragment", "obtainUserAdviceHistroy success isNotify="+isNotify+";data="+response);
        // A detached fragment has no activity to cast for the session helper, so nothing is
        // parsed.
        if(null == fragment.getActivity()){
            Log.d("MenuFragment", "------------requireData activity is null");
            return;
        }

        // isMaps gets one reply map per comment, and cmap maps each comment id to its reply count.
        // Both feed countUnread after the loop.
        List<Map<Pair<Integer, String>,Boolean>> isMaps = new ArrayList<>();
        Map<Integer,Integer> cmap = new HashMap<>();

        try {
            if(TextUtils.isEmpty(response)){
                return;
            }
            JSONObject jobj = new JSONObject(response);
            // A missing code reads as -1, so only an explicit code of 0 goes on.
            if(jobj.optInt("code", -1) != 0){
                return;
            }
            JSONArray data = jobj.optJSONArray("data");
            if(data != null && null != fragment.getActivity()){
                // The adapter's lists are emptied as soon as a data array is present, before any
                // entry is parsed.
                fragment.adapter.clearData();
                Log.d("MenuFragment", "obtainUserAdviceHistroy lastCount : data.length()："
                        + data.length());
                int len = data.length();
                if (len > 0) {
                    JSONObject inform;
                    LinkedList<AdviceRecord> dlist = new LinkedList();
                    for (int i = 0; i < len; i++) {
                        List reList = null;
                        try {
                            // Any exception in one entry skips the rest of that entry, including a
                            // null object from optJSONObject. A failure after isMaps.add leaves
                            // that entry's map counted.
                            inform = data.optJSONObject(i);

                            String gid = inform.optString("gid");
                            String fromUser = inform.optString("client_id");
                            String toUser = inform.optString("gid");
                            int id = inform.optInt("id");
                            String content = inform.optString("content");
                            long clock = inform.optLong("clock");
                            String myReply = inform.optString("reply");
                            String email = inform.optString("mail");
                            String phone = inform.optString("phone");
                            final int adviseType = inform.optInt("advise_type");
                            JSONArray replies = inform.optJSONArray("replies");
                            int repliesNums = 0;
                            // Without replies, the map holds the single key (id, reply) set to
                            // false and the count stays 0. With, say, 4 replies, the map is
                            // replaced by the one built from the parsed replies and the count
                            // becomes 4.
                            Map<Pair<Integer, String>, Boolean> rmap = new HashMap<Pair<Integer, String>, Boolean>();
                            rmap.put(new Pair<Integer, String>(id, myReply), false);
                            cmap.put(id, 0);
                            if (replies != null) {
                                repliesNums = replies.length();
                                Log.d("MenuFragment",
                                        "obtainUserAdviceHistroy getAddtionReply : repliesNums："
                                                + repliesNums);
                                if (repliesNums > 0) {
                                    reList = (List) ((LanveriaKefuCommentsActivity) fragment.getActivity()).getSessionHelper().parseReplies(repliesNums, replies, false);
                                    rmap = ((LanveriaKefuCommentsActivity) fragment.getActivity()).getSessionHelper().buildReplyMap(repliesNums, reList);
                                    Log.d("MenuFragment", "get lastReply: " + myReply);
                                    cmap.put(id, repliesNums);
                                }
                            }

                            isMaps.add(rmap);
                            // saveComment returns the read state for this comment, which is set on
                            // the record.
                            boolean read = ((LanveriaKefuCommentsActivity) fragment.getActivity()).getSessionHelper().saveComment(MessageStore.ComplainCategory.COMMENT, String.valueOf(id), myReply, rmap, repliesNums);

                            AdviceRecord.Builder builder = new AdviceRecord.Builder(gid, fromUser, toUser);
                            builder.setId(id);
                            builder.setContent(content);
                            builder.setClock(clock);
                            builder.setMail(email);
                            builder.setPhone(phone);
                            builder.setReply(myReply);
                            builder.setRead(read);
                            builder.setAdviceType(AdviceType.fromCode(adviseType).toString());
                            builder.setReplies(reList);
                            builder.setPictures(inform.optString("pic"));
                            dlist.add(builder.build());
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    int unreadCount = ((LanveriaKefuCommentsActivity) fragment.getActivity()).getSessionHelper().countUnread(MessageStore.ComplainCategory.COMMENT, isMaps, cmap);
                    // Records are sorted by descending id, so ids 5, 9, 2 come out as 9, 5, 2.
                    Collections.sort(dlist, new ItemIdComparator(this));
                    // If every entry failed, the method returns before any badge update or
                    // showResponses, leaving the adapter cleared.
                    if (dlist.size() == 0) {
                        Log.d("MenuFragment","--------obtainComment history size is zero");
                        return;
                    }
                    Log.d("MenuFragment", " data.length()："
                            + data.length()
                            + ";unreadadbleNums="+unreadCount);

                    // When isNotify is false, the activity badge gets the unread count; otherwise
                    // the adapter is redrawn. showResponses runs in both cases.
                    if (!isNotify) {
                        ((LanveriaKefuCommentsActivity) fragment.getActivity()).updateBadge(unreadCount);
                    } else {
                        fragment.adapter.notifyDataSetChanged();
                    }
                    fragment.showResponses(dlist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
