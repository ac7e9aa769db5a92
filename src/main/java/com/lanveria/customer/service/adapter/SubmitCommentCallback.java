/*
 * Receives the result of submitting an additional comment, and both the error and the response
 * path close the progress dialog. A response whose JSON code is 0 reloads the list through the
 * controller. It also stores a COMMENT record under the advise id, which makes getChildView show
 * the description panel for that group.
 */
package com.lanveria.customer.service.adapter;

import android.app.ProgressDialog;
import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.util.MessageStore;

import org.json.JSONObject;

class SubmitCommentCallback extends ResponseCallback
{
  final CommentExpandableAdapter adapter;
  final ProgressDialog dialog;
  final String adviseId;

  SubmitCommentCallback(CommentExpandableAdapter adapter, ProgressDialog dialog, String adviseId)
  {
    this.adapter = adapter;
    this.dialog = dialog;
    this.adviseId = adviseId;
  }

  public void onError(okhttp3.Call call, Exception e)
  {
    Log.d("LanveriaKefuCommentExpandedAdapter", "submitAddtionComment onError:" + e);
    this.dialog.dismiss();
  }

  public void onResponse(Object response)
  {
    handleResponse((String)response);
  }

  public void handleResponse(String response)
  {
    Log.d("LanveriaKefuCommentExpandedAdapter", "submitAddtionComment onResponse:" + response);
    this.dialog.cancel();
    try
    {
      JSONObject json = new JSONObject(response);
      // A missing code becomes -1, so only an explicit 0 counts as success; any other code is only
      // logged.
      int code = json.optInt("code", -1);
      Log.d("LanveriaKefuCommentExpandedAdapter", "submitAddtionComment onResponse desc:" + json.optString("desc"));
      if (code == 0)
      {
        Log.d("LanveriaKefuCommentExpandedAdapter", "submitAddtionComment success");
        this.adapter.controller.fetchResponses(true);
        this.adapter.activity.getSessionHelper().saveRecord(MessageStore.ComplainCategory.COMMENT, this.adviseId);
      }
      return;
    }
    catch (Exception e)
    {
      Log.d("LanveriaKefuCommentExpandedAdapter", "Exception:" + e.getMessage());
    }
  }
}
