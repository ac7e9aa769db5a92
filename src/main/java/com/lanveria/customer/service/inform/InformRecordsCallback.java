/*
 * Parses the inform history response into InformRecord objects for the fragment. A response with
 * code 0 and a "data" array clears the reply adapter and builds one record per entry, taking its
 * unread state from the session helper. The records are then sorted by id, highest first, through
 * InformItemComparator and passed to owner.setRecords. The refresh flag decides whether the unread
 * count goes to the activity badge. Request and parse errors are only logged.
 */
package com.lanveria.customer.service.inform;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.lanveria.customer.service.domain.InformRecord;
import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.util.FeatureSwitch;
import com.lanveria.customer.service.util.MessageStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InformRecordsCallback extends ResponseCallback
{
  final InformFragment owner;
  final boolean refresh;
  
  InformRecordsCallback(InformFragment owner, boolean refresh) {
	  this.owner = owner;
	  this.refresh = refresh;
  }

  @Override
  public void onError(okhttp3.Call call, Exception exception)
  {
    Log.e("MenuFragment", "obtainUserInformHistroy failed.");
    exception.printStackTrace();
  }

  @Override
  public void onResponse(Object response)
  {
    handleResponse((String)response);
  }

  public void handleResponse(String response)
  {
    // Nothing is done while owner.getActivity() is null. It is checked again once the data array has been
    // read.
    if (owner.getActivity() == null) {
      Log.d("MenuFragment", "------------requireData activity is null");
      return;
    }
    try
    {
        if (TextUtils.isEmpty(response))
          return;
        JSONObject data = new JSONObject(response);
        // A missing code reads as -1, so only an explicit 0 is accepted; any other value leaves
        // the current list untouched.
        int code = data.optInt("code", -1);
        if (code != 0)
          return;
        JSONArray dataArray = data.optJSONArray("data");
        if ((dataArray == null) || (owner.getActivity() == null))
          return;
        // The adapter is cleared before the length check, so an empty array leaves the list empty
        // and setRecords is not called.
        this.owner.replyAdapter.clearData();
        int length = dataArray.length();
        if (length <= 0)
          return;
        LinkedList<InformRecord> records = new LinkedList<InformRecord>();
        List<Pair<Integer,String>> pair = new ArrayList<Pair<Integer,String>>();
        int k = 0;
        while (k < length) {
        // A null or malformed entry throws inside this try and is caught below, so only that entry
        // is dropped and the loop goes on.
        try {
          JSONObject item = dataArray.optJSONObject(k);
          String gid = item.optString("gid");
          String client_id = item.optString("client_id");
          String gidtmp = item.optString("gid");
          int id = item.optInt("id");
          String report_mid = item.optString("report_mid");
          String report_data = item.optString("report_data");
          int report_type = item.optInt("report_type");
          String report_content = item.optString("report_content");
          String pics = item.optString("report_pics");
          long clock = item.optLong("clock");
          String reply = item.optString("reply");
          Pair<Integer,String> p = new Pair<Integer,String>(id, reply);
          // The pair is added before the record is built, so an entry that fails later in this
          // block still counts in countUnread.
          pair.add(p);
          boolean unread = ((LanveriaKefuInformActivity)owner.getActivity()).getSessionHelper().isUnread(MessageStore.ComplainCategory.INFORM, String.valueOf(id), reply, 0);
          boolean switchOn = FeatureSwitch.isEnabled(owner.getActivity());
          // with the switch on, the first word of report_data replaces report_mid
          if (switchOn && !TextUtils.isEmpty(report_data)) {
        	  // For example, report_data "ABC 12:30" trims to a space at index 3, so report_mid
        	  // becomes "ABC". Data with no space keeps the report_mid from the response.
        	  int index = report_data.trim().indexOf(" ");
        	  if (index != -1)
        		  report_mid = report_data.trim().substring(0, index);
          }
          InformRecord.Builder reportData = new InformRecord.Builder(gid, client_id, gidtmp);
          reportData.setId(id);
          reportData.setReportMid(report_mid);
          // The numeric type code is stored as the text of its InformType.
          reportData.setReportType(InformType.fromCode(report_type).toString());
          reportData.setReportContent(report_content);
          reportData.setReportPics(pics);
          reportData.setClock(clock);
          reportData.setReply(reply);
          reportData.setUnread(unread);
          records.add(reportData.build());
          
        } catch (Exception e) {
        	e.printStackTrace();
      }
      ++k;
        } // while 

        // The unread count covers every collected pair and is taken before the empty check below.
        int unreadNums = ((LanveriaKefuInformActivity)owner.getActivity()).getSessionHelper().countUnread(MessageStore.ComplainCategory.INFORM, pair);
        Collections.sort(records, new InformItemComparator(this));
        // If every entry failed, nothing is shown and no badge is set, but the adapter stays
        // cleared.
        if (records.size() == 0) {
          Log.d("MenuFragment", "--------obtainInform history size is zero");
          return;
        }
        Log.d("MenuFragment", "lastCount : data.length()：" + dataArray.length() + ";unreadadbleNums=" + unreadNums);
        // Only a load with refresh false sets the badge; the page listener's loadRecords(true)
        // path sets the badge to 0 itself.
        if (!refresh) {
          ((LanveriaKefuInformActivity)owner.getActivity()).updateBadge(unreadNums);
        }
        owner.setRecords(records);
    } catch (JSONException jsonException) {
        jsonException.printStackTrace();
    }
  }
}
