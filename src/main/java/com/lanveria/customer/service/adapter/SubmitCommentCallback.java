package com.lanveria.customer.service.adapter;

import android.app.ProgressDialog;
import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.util.MessageStore;

import org.json.JSONObject;

/**
 * Result handler for an additional comment submission. The progress dialog is closed on error and
 * on response alike.
 */
class SubmitCommentCallback extends ResponseCallback
{
  final CommentExpandableAdapter adapter;
  final ProgressDialog dialog;
  /**
   * Advise id as text. It is saved as a COMMENT record once the server accepts the comment.
   */
  final String commentId;

  SubmitCommentCallback(CommentExpandableAdapter paramCommentExpandableAdapter, ProgressDialog paramProgressDialog, String paramString)
  {
    this.adapter = paramCommentExpandableAdapter;
    this.dialog = paramProgressDialog;
    this.commentId = paramString;
  }

  public void onError(okhttp3.Call paramCall, Exception paramException)
  {
    Log.d("LanveriaKefuCommentExpandedAdapter", "submitAddtionComment onError:" + paramException);
    this.dialog.dismiss();
  }

  public void onResponse(Object paramObject)
  {
    handleResponse((String)paramObject);
  }

  public void handleResponse(String paramString)
  {
    Log.d("LanveriaKefuCommentExpandedAdapter", "submitAddtionComment onResponse:" + paramString);
    // Closed before parsing, so a malformed body still leaves no dialog showing.
    this.dialog.cancel();
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // A missing code reads as -1 and counts as failure; any code other than 0 is only logged.
      int i = localJSONObject.optInt("code", -1);
      Log.d("LanveriaKefuCommentExpandedAdapter", "submitAddtionComment onResponse desc:" + localJSONObject.optString("desc"));
      if (i == 0)
      {
        Log.d("LanveriaKefuCommentExpandedAdapter", "submitAddtionComment success");
        // The list is fetched again so the new reply shows, then the record is saved.
        this.adapter.controller.fetchResponses(true);
        this.adapter.activity.getSessionHelper().saveRecord(MessageStore.ComplainCategory.COMMENT, this.commentId);
      }
      return;
    }
    catch (Exception localException)
    {
      // Parse errors are logged and swallowed, and the user gets no message.
      Log.d("LanveriaKefuCommentExpandedAdapter", "Exception:" + localException.getMessage());
    }
  }
}
