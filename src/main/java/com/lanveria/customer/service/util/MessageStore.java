package com.lanveria.customer.service.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.lanveria.customer.service.domain.CommentAdditionReport;
import com.torveto.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Which replies the player has read, per category, kept in SharedPreferences: for each record id
 * the reply text and reply count last read. A record is unread while its reply (or its count of
 * follow-up replies) differs from what was read; a record with no reply yet has nothing to read.
 */
public class MessageStore {

    public enum ComplainCategory {
        COMPLAIN, INFORM, COMMENT
    }

    private final Context context;
    private final SharedPreferences preferences;

    public MessageStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("lanveria_kefu_read", Context.MODE_PRIVATE);
    }

    private static String key(ComplainCategory category, String id) {
        return category + "." + id;
    }

    public boolean isUnread(ComplainCategory category, String id, String reply, int count) {
        if (TextUtils.isEmpty(reply) || reply.equals(context.getString(R.string.lanveria_kefy_mqtt_menu_replay_default))) {
            return false;
        }
        return !(reply + "#" + count).equals(preferences.getString(key(category, id), null));
    }

    /** Marks the record's reply (and count) as read. */
    public void markRead(ComplainCategory category, String id, String reply, int count) {
        preferences.edit().putString(key(category, id), reply + "#" + count).apply();
    }

    /** How many (id, reply) records are unread. */
    public int countUnread(ComplainCategory category, List<Pair<Integer, String>> replies) {
        int unread = 0;
        for (Pair<Integer, String> reply : replies) {
            if (isUnread(category, String.valueOf(reply.first), reply.second, 0)) {
                unread++;
            }
        }
        return unread;
    }

    /** How many records are unread, each given as a map holding its (id, last reply), with its reply count in counts. */
    public int countUnread(ComplainCategory category, List<Map<Pair<Integer, String>, Boolean>> records, Map<Integer, Integer> counts) {
        int unread = 0;
        for (Map<Pair<Integer, String>, Boolean> record : records) {
            for (Pair<Integer, String> reply : record.keySet()) {
                Integer count = counts.get(reply.first);
                if (isUnread(category, String.valueOf(reply.first), reply.second, count == null ? 0 : count)) {
                    unread++;
                    break;
                }
            }
        }
        return unread;
    }

    /**
     * The first n follow-up replies {id, advise_id, type, content, clock}: a List of
     * CommentAdditionReport, or with asMap the map buildReplyMap makes of them.
     */
    public Object parseReplies(int n, JSONArray replies, boolean asMap) {
        List<CommentAdditionReport> list = new ArrayList<>();
        for (int i = 0; i < n && i < replies.length(); i++) {
            JSONObject item = replies.optJSONObject(i);
            if (item == null) {
                continue;
            }
            CommentAdditionReport report = new CommentAdditionReport();
            report.setReplyId(item.optInt("id"));
            report.setAdviseId(item.optInt("advise_id"));
            report.setType(item.optInt("type"));
            report.setContent(item.optString("content"));
            report.setClock(item.optLong("clock"));
            list.add(report);
        }
        return asMap ? buildReplyMap(n, list) : list;
    }

    /** The record's (id, last reply text), not yet known to be read. */
    public Map<Pair<Integer, String>, Boolean> buildReplyMap(int n, List<CommentAdditionReport> replies) {
        Map<Pair<Integer, String>, Boolean> map = new HashMap<>();
        if (replies != null && !replies.isEmpty()) {
            CommentAdditionReport last = replies.get(replies.size() - 1);
            map.put(new Pair<>(last.getAdviseId(), last.getContent()), false);
        }
        return map;
    }

    /** Whether the comment record has been read: its last reply (from the map, else reply) with count. */
    public boolean saveComment(ComplainCategory category, String id, String reply, Map<Pair<Integer, String>, Boolean> replies, int count) {
        String last = reply;
        for (Pair<Integer, String> entry : replies.keySet()) {
            last = entry.second;
        }
        return !isUnread(category, id, last, count);
    }

    /** Remembers a text of the category (e.g. a reply the player has answered). */
    public void saveRecord(ComplainCategory category, String record) {
        Set<String> records = new HashSet<>(preferences.getStringSet(category + ".records", new HashSet<String>()));
        records.add(record);
        preferences.edit().putStringSet(category + ".records", records).apply();
    }

    public boolean hasRecord(ComplainCategory category, String record) {
        return preferences.getStringSet(category + ".records", new HashSet<String>()).contains(record);
    }

    /** A reply is finished once its advice was rated (IMCommentRateActivity keeps the rated advice ids). */
    public boolean isFinished(CommentAdditionReport report) {
        for (String id : ImPreferences.getMsgCommentScoredNum(context).split(",")) {
            if (id.equals(String.valueOf(report.getAdviseId()))) {
                return true;
            }
        }
        return false;
    }
}
