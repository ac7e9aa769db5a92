/*
 * Builds and sends the customer-service HTTP requests of a chat screen: station, settings and
 * offline-count lookups, report, appeal, advice, rating and statistics submissions, history
 * queries, and chat file uploads and downloads. Instance methods read gid, site, client, session
 * and token values from the ChatSession config, give a DownloadManager request builder its URL and
 * fields, and execute it with a ResponseCallback; several fall back to a default callback bound to
 * this helper when the caller passes null. A file send starts with createMessage, which puts a
 * pending message in the activity's chat adapter, then uploadMessageFile, whose FileUploadCallback
 * shows progress, deletes a compressed image copy and on success calls publishMessage to store the
 * protobuf payload. Downloads use FileDownloadCallback, which sets the saved file's URI on the
 * message and then adds the message to the adapter.
 */
package com.lanveria.customer.service.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.activity.VipChatActivity;
import com.lanveria.customer.service.bean.AdviceReport;
import com.lanveria.customer.service.model.ComplainItem;
import com.lanveria.customer.service.bean.StatisticsReport;
import com.lanveria.customer.service.bean.UserRating;
import com.lanveria.customer.service.domain.CommentAdditionReport;
import com.lanveria.customer.service.domain.InformData;
import com.lanveria.customer.service.domain.ServiceDomainProto;
import com.lanveria.customer.service.http.DownloadManager;
import com.lanveria.customer.service.http.builder.GetRequestBuilder;
import com.lanveria.customer.service.http.builder.JsonRequestBuilder;
import com.lanveria.customer.service.http.builder.MultipartRequestBuilder;
import com.lanveria.customer.service.http.builder.PostRequestBuilder;
import com.lanveria.customer.service.http.call.HttpCall;
import com.lanveria.customer.service.http.callback.FileCallback;
import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.message.MessageAdapter;
import com.lanveria.customer.service.message.UrlConfig;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.transport.ChatMessage.MessageAction;
import com.lanveria.customer.service.transport.ChatMessage.MessageDirection;
import com.lanveria.customer.service.transport.ChatMessage.MessageType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 客服相关接口请求及聊天文件上传、下载的辅助类
 */
public class FileUploadHelper {
	
	/**
	 * Taken from the activity only when it is a BaseActivity, so with any other activity it stays
	 * null; createMessage, publishMessage and both callbacks refresh the chat list through it.
	 */
	MessageAdapter chatAdapter;
	/**
	 * Source of every gid, site, client, session, token and fid value sent by the instance
	 * methods.
	 */
	protected ChatSession sessionManager;
	/**
	 * Used for toasts, UI-thread posts, file directories and preferences; createMessage also casts
	 * it to VipChatActivity for voice messages.
	 */
	Activity activity;

	public FileUploadHelper(Activity activity) {
		this.activity = activity;
		this.sessionManager = ChatSession.getInstance(activity);
		if(activity instanceof BaseActivity) {
			chatAdapter = ((BaseActivity)activity).getChatAdapter();
		}
	}

	/**
	 * 请求站点信息
	 */
	public void requestStationInfo(ResponseCallback callBack) {
		// Unlike requestStationDetail, which takes the ids as arguments, this reads them from the
		// session config and sends the client id as station_id.
		String gid = sessionManager.getConfig().getGid();
		String site_id = sessionManager.getConfig().getSiteId();
		String station_id = sessionManager.getConfig().getClientId();

		Log.d("IMFileUploadHelper", "gid: " + gid + ";site_id: " + site_id
				+ ";station_id: " + station_id);
		// The ids go as multipart form fields, not query parameters, to the same auth URL that
		// requestStationDetail uses.
		MultipartRequestBuilder builder = DownloadManager.newMultipartRequest();
		builder.url(UrlConfig.authUrl);
		builder.addParam("gid", gid);
		builder.addParam("site_id", site_id);
		builder.addParam("station_id", station_id);
		builder.build().execute(callBack);
	}
	
	/**
	 * 请求站点的创建配置信息
	 */
	public static void requestStationDetail(String gid, String site_id, String station_id, ResponseCallback callBack) {

		Log.d("IMFileUploadHelper", "gid: " + gid + ";siteId: " + site_id
				+ ";stationId: " + station_id);
		MultipartRequestBuilder builder = DownloadManager.newMultipartRequest();
		builder.url(UrlConfig.authUrl);
		builder.addParam("gid", gid);
		builder.addParam("site_id", site_id);
		builder.addParam("station_id", station_id);
		builder.build().execute(callBack);
	}

	/**
	 * 请求站点客户端设置信息
	 */
	public static void requestClientSettings(String gid, String site_id, String station_id, final String token, ResponseCallback callBack) {

		Log.d("IMFileUploadHelper", "gid: " + gid + ";site_id: " + site_id
				+ ";station_id: " + station_id);
		GetRequestBuilder builder = DownloadManager.newGetRequest();
		builder.url(UrlConfig.clientSettingsUrl);
		// Same fid layout as requestOfflineMsgNum, e.g. "1/2/3".
		builder.addParam("fid", gid + "/" + site_id + "/" + station_id);
		builder.addParam("token", token);
		builder.build().execute(callBack);
	}
	
	
	/**
	 * 请求离线消息数
	 */
	public static void requestOfflineMsgNum(String gid, String site_id, String station_id, ResponseCallback callBack) {

		String fid = gid +"/" + site_id +"/" + station_id;
		// A null callback is replaced by an EmptyCallback, so the request still runs when the
		// caller does not need the result.
		if(callBack == null) {
			callBack = new EmptyCallback();
		}
		GetRequestBuilder builder = DownloadManager.newGetRequest();
		builder.url(UrlConfig.offlineMsgNumUrl);
		builder.addParam("fid", fid);
		builder.build().execute(callBack);
	}

	/**
	 * Acknowledges one sequence id for the current session: a SeqIdList with the service identity
	 * header is encoded as the payload of a new ChatMessage and sent on the session's client and
	 * topic with no completion callback.
	 */
	private void sendSessionEvent(long ackTimeStamp) {
		ServiceDomainProto.SeqIdList.SeqIdListBuilder messageBuilder = ServiceDomainProto.SeqIdList.newBuilder();
		messageBuilder.setHeader(sessionManager.getServiceIdentity());
		messageBuilder.setSessionId(sessionManager.getConfig().getSessionId());
		messageBuilder.addSeqIds(ackTimeStamp);
		
		ChatMessage sessionAck = new ChatMessage();
		sessionAck.setPayload(messageBuilder.build().toByteArray());
		
		ChatSession.getDefault().sendMessage(activity, sessionManager.getClient(), sessionManager.getTopic(), sessionAck, null);
	}


	/**
	 * 上传文件附件
	 */
	public synchronized void uploadFile(final File file, final MessageType messageType) {
		// The null message means FileUploadCallback.onStart runs a StatusUpdateTask on the UI
		// thread instead of updating an existing list entry; the voice retry in onError also comes
		// through here.
		uploadFileCore(null, file, messageType);
	}

	/**
	 * Differs from uploadFileCore in three ways: the caller's callback receives the result, an
	 * extra sign field carrying the fid is sent, and compression depends on UrlConfig.abroad
	 * instead of the message type.
	 */
	public void uploadAvatarImage(final File file, ResponseCallback responseCB) {
		Log.d("IMFileUploadHelper", "uploadAvatarImage FileUploadCallback file:" + file.getName());
		// A missing file only shows a toast and returns, so responseCB is not called in that case.
		if (!file.exists()) {
			Toast.makeText(activity, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String,String> paramsext = new HashMap<String, String>();
		paramsext.put("fid", sessionManager.getFid());
		paramsext.put("session_id", sessionManager.getConfig().getSessionId());
		paramsext.put("sign", sessionManager.getFid());
		JSONObject jobj = new JSONObject(paramsext);
		Log.d("IMFileUploadHelper", "uploadAvatarImage jobj="+jobj.toString());

		String baseUrl = UrlConfig.uploadUrl;
		MultipartRequestBuilder builder = null;
		if(UrlConfig.abroad) {
			Log.d("IMFileUploadHelper", "uploadFile file:" + file.getName());
			// Only parts 0 and 1 of the dot-split name are used, so photo.jpg gives
			// photo_compressd.jpg in the same folder.
			String[] comp = file.getName().split("\\.");
			File filecomp = new File(file.getParent() + "/"+comp[0]+"_compressd." + comp[1]);
			// When compressImage reports failure, the original file is sent instead of the copy.
			if (!ImageUtils.compressImage(file.getAbsolutePath(), filecomp.getAbsolutePath())) {
				filecomp = file;
			}

			builder = DownloadManager.newMultipartRequest();
			// The form part keeps the original file name even when its content comes from the
			// compressed copy.
			builder.addFile("file", file.getName(), filecomp);
		} else {
			builder = DownloadManager.newMultipartRequest();
			builder.addFile("file", file.getName(), file);
		}

		builder.url(baseUrl);
		builder.params(paramsext);
		builder.headers(null);
		builder.build().execute(responseCB);
	}

	/**
	 * Tracks the upload of one chat message. Progress and failure update the message's action in
	 * the adapter, and a code-0 reply with a file name leads to publishMessage. localPath is the
	 * file the user chose and fileCompPath the file actually sent; the two are equal for voice and
	 * when image compression failed.
	 */
	class FileUploadCallback extends ResponseCallback {
		final FileUploadHelper owner = FileUploadHelper.this;
		ChatMessage message;
		MessageType messageType;
		String localPath;
		private String fileCompPath;

		public FileUploadCallback(ChatMessage message, String localPath, String filecompath, MessageType messageType) {
			this.message = message;
			this.messageType = messageType;
			this.localPath = localPath;
			this.fileCompPath = filecompath;
		}

		/**
		 * Server file name from the last code-0 reply; reset to empty when the reply is not valid
		 * JSON.
		 */
		private String remoteFileName = "";

		@Override
		public void onAfter() {
			Log.d("IMFileUploadHelper", "FileUploadCallback onAfter, fileCompPath = "+fileCompPath);
			// Only images go through compression, so the cleanup is limited to them. When compression
			// failed, the file sent is the user's own picture, which is kept.
			if(messageType.equals(MessageType.IMAGE) && !fileCompPath.equals(localPath)) {
				File compress = new File(fileCompPath);
				if(compress.exists()) {
					compress.delete();
					Log.d("IMFileUploadHelper","delete compressed image.");
				}
			}
		}

		@Override
		public void onProgress(float progress) {
			// progress is a fraction, so 0.42 becomes 42 on the message before the list is
			// redrawn.
			message.setAction(MessageAction.INPROGRESS);
			message.setProgress((int) (progress * 100));
			chatAdapter.notifyDataSetChanged();
		}

		@Override
		public void onStart(okhttp3.Request request) {
			// With no message attached, as from uploadFile, a StatusUpdateTask built from this
			// callback is run on the UI thread through the activity.
			if (message == null) {
				activity.runOnUiThread(new StatusUpdateTask(this));
			}
		}
		
		
		@Override
		public void onError(okhttp3.Call call, Exception e) {
			Log.e("IMFileUploadHelper","FileUploadCallback onError:" + e);
			// 语音上传失败时移除消息并重试一次
			if(e != null && messageType == MessageType.VOICE && retryCount == 0) {
				retryCount ++;
				chatAdapter.removeMessage(message);
				chatAdapter.notifyDataSetChanged();
				uploadFile(new File(localPath), messageType);				
			}
			else {
				// Resetting here gives the next voice upload its own retry; the current message is
				// then marked FAIL.
				retryCount = 0;
				message.setAction(MessageAction.FAIL);
				chatAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onSuccess(Object objResponse) {
			// The response object is treated as the body text.
			onResponse((String) objResponse);
		}

		public void onResponse(String response) {
			Log.e("IMFileUploadHelper","FileUploadCallback onResponse:" + response);	

			// -1 covers both a missing code field and a body that is not valid JSON. Only code 0
			// with a non-empty file name publishes; every other path ends in onError(null, null).
			int resultCode = -1;
			try {
				JSONObject jOb = new JSONObject(response);
				resultCode = jOb.optInt("code", -1);
				if(resultCode == 0) {
					remoteFileName = jOb.optString("file");
					Log.d("IMFileUploadHelper","FileUploadCallback onResponse desc:" + jOb.optString("desc"));
					if(TextUtils.isEmpty(remoteFileName)) {
						Log.e("IMFileUploadHelper","FileUploadCallback filename is empty:" );	
					}
					else {
						message.setRemoteFile(remoteFileName);
						JSONObject messageJson = new JSONObject();
						// The published body holds the local URI, the remote URL made of rootUrl
						// followed by the returned name (file v1.amr gives rootUrl + "v1.amr"),
						// and the voice length. It relies on the message having a URI, which
						// createMessage sets for IMAGE and VOICE.
						messageJson.put("localUri", message.getUri().toString());
						messageJson.put("remoteUrl", UrlConfig.rootUrl + remoteFileName);
						messageJson.put("voiceLength", message.getVoiceLength());
						retryCount = 0;
						// publishMessage stores the payload and the CREATE action; the return
						// skips the onError call below.
						publishMessage(message, messageJson.toString());						
						return;
					}
				}
				else {
					Log.e("IMFileUploadHelper","FileUploadCallback return code :" + resultCode);
				}
				onError(null, null);
			} catch (JSONException e) {
				remoteFileName = "";
				e.printStackTrace();
				onError(null, null);
			}
		}
	}

	/**
	 * Being static, this counter is shared by every FileUploadCallback of every helper. It limits
	 * a voice upload to one retry and goes back to 0 once an upload succeeds or a failure is
	 * reported instead of retried.
	 */
	private static int retryCount = 0;
	
	/**
	 * 发布指定文件类型的文件
	 */
	public synchronized void uploadMessageFile(final ChatMessage message, final File file, final MessageType messageType) {
		// For a message already shown through createMessage; the callback updates that same list
		// entry in place.
		uploadFileCore(message, file, messageType);
	}

	/**
	 * Callers must pass IMAGE or VOICE, because only those two types set filecomp, the file that
	 * is built into the request.
	 */
	public synchronized void uploadFileCore(final ChatMessage message, final File file, final MessageType messageType) {
		if (!file.exists()) {
			Toast.makeText(activity, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
			return;
		}

		// fid and session_id go as form fields next to the file part; unlike uploadAvatarImage, no
		// sign field is sent.
		Map<String,String> paramsext = new HashMap<String, String>();
		paramsext.put("fid", sessionManager.getFid());
		paramsext.put("session_id", sessionManager.getConfig().getSessionId());
		JSONObject jobj = new JSONObject(paramsext);
		Log.d("IMFileUploadHelper", "uploadFile jobj="+jobj.toString() + ";file=" +file + ";service fid=" + sessionManager.getServiceFid());
		
		File filecomp = null;
		if (messageType.equals(MessageType.IMAGE)) {
			Log.d("IMFileUploadHelper", "uploadFile file:" + file.getName());
			String[] comp = file.getName().split("\\.");
			// Same naming as in uploadAvatarImage: IMG_1.png gives IMG_1_compressd.png next to the
			// original.
			filecomp = new File(file.getParent() + "/"+comp[0]+"_compressd." + comp[1]);
			if (!ImageUtils.compressImage(file.getAbsolutePath(), filecomp.getAbsolutePath())) {
				filecomp = file;
			}
		}
		else if(messageType.equals(MessageType.VOICE)) {
			filecomp = file;
		}

		String baseUrl = UrlConfig.uploadUrl;
		MultipartRequestBuilder builder = DownloadManager.newMultipartRequest();
		// Here the part takes the name of the file actually sent, so a compressed image goes up as
		// name_compressd.ext.
		builder.addFile("file", filecomp.getName(), filecomp);
		builder.url(baseUrl);
		builder.params(paramsext);
		builder.headers(null);
		// Passing both paths lets onAfter tell whether a separate compressed copy exists and
		// should be deleted.
		builder.build().execute(new FileUploadCallback(message, file.getAbsolutePath(), filecomp.getAbsolutePath(), messageType));
	}

	/**
	 * 创建消息File类型的简单包装，在此区分文件类型。
	 */
	public ChatMessage createMessage(String message, MessageAction action, MessageType messageType) {
		// For IMAGE and VOICE the string is a file path turned into a file URI; for VOICE the
		// content is the recorded seconds read from the activity, which must then be a
		// VipChatActivity.
		Log.d("IMFileUploadHelper", "createPublishMessage publish message: "+message);
		ChatMessage requestMessage = new ChatMessage();
		switch (messageType) {
			case TXT:
				requestMessage.setContent(message);
				break;
			case IMAGE:
				requestMessage.setUri(Uri.fromFile(new File(message)));
				break;
			case VOICE:
				requestMessage.setUri(Uri.fromFile(new File(message)));
				requestMessage.setContent(((VipChatActivity)activity).getRecordSeconds());
				break;
			default:
				// The TXT type set here is replaced a few lines below by the given messageType, so
				// only the content assignment lasts.
				requestMessage.setType(MessageType.TXT);
				requestMessage.setContent(message);
				break;
		}

		requestMessage.setType(messageType);
		requestMessage.setAction(action);
		requestMessage.setTime(System.currentTimeMillis());
		requestMessage.direction = MessageDirection.SEND;
		// The message joins the list before any upload so its progress and state can be shown; the
		// returned object is what uploadMessageFile and publishMessage later update.
		chatAdapter.addMessage(requestMessage);
		chatAdapter.notifyDataSetChanged();
		return requestMessage;
	}

	/**
	 * 发布文本消息
	 */
	public ChatMessage publishMessage(final ChatMessage message, final String msgBody) {
		// Nothing is sent from here: the encoded SeqMessage becomes the message payload, the
		// message is marked CREATE and stamped, and the list is redrawn.
		Log.d("IMFileUploadHelper", "publish message: "+msgBody + ";adapter=" + chatAdapter);

		ServiceDomainProto.ServiceIdentity id = sessionManager.getServiceIdentity();
		// One timestamp serves as both the sequence id and the message time, so the two always
		// match.
		long timestamp = System.currentTimeMillis();
		ServiceDomainProto.SeqMessage.SeqMessageBuilder messageBuilder = ServiceDomainProto.SeqMessage.newBuilder();
		messageBuilder.setHeader(id);
		messageBuilder.setSeqId(timestamp);
		// The type travels as the decimal text of its code, e.g. code 2 becomes "2".
		messageBuilder.setType(message.getType().getCode() + "");
		messageBuilder.setMsg(msgBody);
		messageBuilder.setSessionId(sessionManager.getConfig().getSessionId());

		ServiceDomainProto.SeqMessage request = messageBuilder.build();
		message.setAction(MessageAction.CREATE);
		message.setPayload(request.toByteArray());
		message.setTime(timestamp);
		message.direction = MessageDirection.SEND;
		message.setUserName(sessionManager.getUserName());

		chatAdapter.notifyDataSetChanged();
		return message;
	}

	/**
	 * 上传用户自定义文本信息
	 */
	public void submitUserReport(InformData data, ResponseCallback responseCB, Context context) {
		// A JSONException while building the body is only printed, so no request is sent and
		// responseCB is not called.
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("gid", sessionManager.getConfig().getGid());
			jobj.put("site_id", sessionManager.getConfig().getSiteId());
			jobj.put("client_id", sessionManager.getConfig().getClientId());
			jobj.put("report_mid", data.getReportMid()); // 被举报人
			jobj.put("report_data", data.getReportData());
			jobj.put("report_type", data.getReportType());
			jobj.put("report_content", data.getReportContent());
			jobj.put("report_pics", data.getReportPics());
			// The client info is built with an empty first argument and the given context, as in
			// the other submit methods.
			jobj.put("client_info", sessionManager.buildClientInfo("", context));

			PostRequestBuilder builder = DownloadManager.newPostRequest();
			builder.url(UrlConfig.reportUrl);
			builder.mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"));
			builder.content(jobj.toString());
			builder.build().execute(responseCB);
		}

		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传用户丢单信息
	 */
	public void submitLostUserReport(ComplainItem complainItem, boolean notComplann, ResponseCallback responseCB, Context context) {
		try {
			JSONObject jobj = new JSONObject();
			jobj.put("gid", sessionManager.getConfig().getGid());
			jobj.put("site_id", sessionManager.getConfig().getSiteId());
			jobj.put("client_id", sessionManager.getConfig().getClientId());
			jobj.put("device_type", 2);
			jobj.put("lost_mid", complainItem.getLostMid()); // 丢单用户mid
			jobj.put("lost_time", complainItem.getLostTime());
			jobj.put("lost_chip", complainItem.getLostChip());
			jobj.put("first_login_time", complainItem.getFirstLoginTime());
			jobj.put("last_login_time", complainItem.getLastLoginTime());
			jobj.put("ip", complainItem.getIp());
			jobj.put("last_chip", complainItem.getLastChip());
			jobj.put("bank", complainItem.getBank());
			jobj.put("client_info", sessionManager.buildClientInfo("", context));

			HttpCall call;
			// notComplann false posts to the plain appeal URL; true adds the item id as a path
			// segment, e.g. id 15 gives appealUrl/15?token=… with the session token.
			if (!notComplann) {
				PostRequestBuilder builder = DownloadManager.newPostRequest();
				builder.url(UrlConfig.appealUrl + "?token=" + sessionManager.getConfig().getToken());
				builder.mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"));
				builder.content(jobj.toString());
				call = builder.build();
			}
			else {
				PostRequestBuilder builder = DownloadManager.newPostRequest();
				builder.url(UrlConfig.appealUrl + "/" + complainItem.getId() + "?token=" + sessionManager.getConfig().getToken());
				builder.mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"));
				builder.content(jobj.toString());
				call = builder.build();
			}
			call.execute(responseCB);
		}

		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传用户建议与反馈信息内容
	 */
	public void submitUserAdvise(AdviceReport report, ResponseCallback responseCB, Context context) {
		try {
			JSONObject jobj = new JSONObject();

			jobj.put("gid", sessionManager.getConfig().getGid());
			jobj.put("site_id", sessionManager.getConfig().getSiteId());
			jobj.put("client_id", sessionManager.getConfig().getClientId());
			jobj.put("content", report.getContent());
			jobj.put("phone", report.getPhone());

			jobj.put("advise_type", report.getAdviseType());

			jobj.put("mail", report.getMail());
			jobj.put("pic", report.getPic());
			jobj.put("client_info", sessionManager.buildClientInfo("", context));

			Log.d("IMFileUploadHelper", "submitUserAdvise content:" + jobj.toString());

			PostRequestBuilder builder = DownloadManager.newPostRequest();
			builder.url(UrlConfig.adviseUrl);
			builder.mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"));
			builder.content(jobj.toString());
			builder.build().execute(responseCB);
		}

		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传回复内容
	 */
	public void submitCommentAddition(CommentAdditionReport report, String content, ResponseCallback responseCB) {
		// replyId goes into the URL path and adviseId into the body; from_client is 1 on every
		// reply.
		Log.d("IMFileUploadHelper", "submitUserCommentRating ready IMUserCommentAdditionDomain:" + report.toString() + ",feedback: " + content);

		int replyId = report.getReplyId();
		int adviseId = report.getAdviseId();

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("reply", content);
			jobj.put("advise_id", adviseId);
			jobj.put("from_client", 1);

			// A null callback is replaced by a CommentAdditionCallback bound to this helper.
			if (responseCB == null) {
				responseCB = new CommentAdditionCallback(this);
			}

			String replyUrl = UrlConfig.adviseReplyUrl + "/" + replyId + "?token=" + sessionManager.getConfig().getToken();
			PostRequestBuilder builder = DownloadManager.newPostRequest();
			builder.url(replyUrl);
			builder.mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"));
			builder.content(jobj.toString());
			builder.build().execute(responseCB);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交评论内容
	 */
	public void submitCommentRating(int evluateLevel, Bundle infos, ResponseCallback responseCB) {
		// Bundle.getInt returns 0 for a missing key, so a bundle without reply_id or advise_id
		// puts 0 into the URL path.
		Log.d("IMFileUploadHelper", "submitUserCommentRating ready infos:" + infos.toString() + ",rate: " + evluateLevel);

		int replyId = infos.getInt("reply_id");
		int adviseId = infos.getInt("advise_id");

		// 请求路径格式：<advise_id>/<reply_id>
		try {
			JSONObject jobj = new JSONObject();
			// is_resolved is always 1; only the rating changes between calls.
			jobj.put("is_resolved", 1);
			jobj.put("rating", evluateLevel);

			if (responseCB == null) {
				responseCB = new CommentRatingCallback(this);
			}

			String url = UrlConfig.adviseFeedbackUrl + "/" + adviseId + "/" + replyId + "?token=" + sessionManager.getConfig().getToken();
			// Built with the JSON request builder rather than the POST builder the other submit
			// methods use.
			JsonRequestBuilder builder = DownloadManager.newJsonRequest();
			builder.url(url);
			builder.mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"));
			builder.content(jobj.toString());
			builder.build().execute(responseCB);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交用户评分信息
	 */
	public void submitUserRating(UserRating rating, ResponseCallback callback) {
		Log.d("IMFileUploadHelper", "submitUserRating ready config:" + sessionManager.getConfig());

		try {
			JSONObject jobj = new JSONObject();
			jobj.put("gid", sessionManager.getConfig().getGid());
			jobj.put("site_id", sessionManager.getConfig().getSiteId());
			jobj.put("client_id", sessionManager.getConfig().getClientId());
			jobj.put("session_id", sessionManager.getConfig().getSessionId());
			jobj.put("service_fid", sessionManager.getServiceFid());
			jobj.put("respond_rating", rating.getRespondRating());
			jobj.put("attitude_rating", rating.getAttitudeRating());
			jobj.put("experience_rating", rating.getExperienceRating());
			// putOpt leaves the comment out of the body when it is null.
			jobj.putOpt("comment", rating.getComment());

			if (callback == null) {
				callback = new UserRatingCallback(this);
			}

			PostRequestBuilder builder = DownloadManager.newPostRequest();
			builder.url(UrlConfig.ratingUrl);
			builder.mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"));
			builder.content(jobj.toString());
			builder.build().execute(callback);
		}

		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Saves a downloaded chat file as fileName under relativePaths through FileCallback, then
	 * attaches the saved file to the message and adds the message to the chat list.
	 */
	protected class FileDownloadCallback extends FileCallback {

		private long requestTime;
		private ChatMessage message;

		public FileDownloadCallback(long timestamp, String relativePaths, String fileName, ChatMessage message) {
			super(relativePaths, fileName);
			this.requestTime = timestamp;
			this.message = message;
		}
		
		@Override
		public void onProgress(float progress, long total) {
		}

		@Override
		public void onStart(okhttp3.Request request) {
			super.onStart(request);
		}

		@Override
		public void onError(okhttp3.Call call, Exception e) {
			// Failures are only logged; the message is not added to the list.
			Log.e("IMFileUploadHelper", "onError :" + e.getMessage());
		}

		public void onResponse(File requestResult) {
				Log.e("IMFileUploadHelper", "onResponse :" + requestResult.getAbsolutePath());
				// Only IMAGE and VOICE get a URI, and voice also gets its duration read from the
				// saved file. The message joins the list only after the download, whereas
				// createMessage adds an outgoing message before its upload.
				switch (message.getType()) {
				case IMAGE:
					message.setUri(Uri.fromFile(requestResult));
					break;
				case VOICE:
					message.setUri(Uri.fromFile(requestResult));
					message.setContent(AudioDuration.getDuration(requestResult));
					break;
				}

				chatAdapter.addMessage(message);
				chatAdapter.notifyDataSetChanged();
		}

		@Override
		public void onSuccess(Object objResponse) {
			onResponse((File) objResponse);
		}
	}
	
	
	/**
	 * An empty URL shows a toast and stops; messages of any type other than IMAGE or VOICE return
	 * before the request is executed.
	 */
	public void downloadFile(long timestamp, String fileUrl, ChatMessage message) {
		Log.d("IMFileUploadHelper", "downloadFile ------uri="+fileUrl +";type=" +message);

		if (TextUtils.isEmpty(fileUrl)) {
			Toast.makeText(activity, "uri is empty", Toast.LENGTH_SHORT).show();
			return;
		}

		// fid and session_id travel as request parameters on the GET, the same pair the uploads
		// send as form fields.
		Map<String,String> paramsext = new HashMap<String, String>();
		paramsext.put("fid", sessionManager.getFid());
		paramsext.put("session_id", sessionManager.getConfig().getSessionId());
		
		GetRequestBuilder builder = DownloadManager.newGetRequest();
		builder.tag("downloadFile"); 
		builder.url(fileUrl);
		builder.params(paramsext);
		
		HttpCall call = builder.build();
		FileDownloadCallback fileDownloadCallback = null;
		
		switch (message.getType()) {
		case IMAGE:
			// Images and voice are saved in separate directories, each with a file name
			// FileStorage derives from the URL.
			fileDownloadCallback = new FileDownloadCallback(timestamp, FileStorage.getImageDir(activity).getAbsolutePath(), FileStorage.getFileName(fileUrl), message);
			break;
		case VOICE:
			fileDownloadCallback = new FileDownloadCallback(timestamp, FileStorage.getVoiceDir(activity).getAbsolutePath(), FileStorage.getFileName(fileUrl), message);
			break;
		default:
			return;
		}
		
		call.execute(fileDownloadCallback);
	}

	/**
	 * 请求服务状态信息 [get参数拼接]，有会话时附带token
	 */
	public void fetchServiceStatus(ResponseCallback callBack)
	{
		GetRequestBuilder builder;
		// The token is added only when the config reports a session; otherwise the query carries
		// just gid and site_id.
		if (sessionManager.getConfig().hasSession())
		{
			builder = DownloadManager.newGetRequest();
			builder.url(UrlConfig.serviceStatusUrl);
			builder.addParam("gid", sessionManager.getConfig().getGid());
			builder.addParam("site_id", sessionManager.getConfig().getSiteId());
			builder.addParam("token", sessionManager.getConfig().getToken());
		}
		else
		{
			builder = DownloadManager.newGetRequest();
			builder.url(UrlConfig.serviceStatusUrl);
			builder.addParam("gid", sessionManager.getConfig().getGid());
			builder.addParam("site_id", sessionManager.getConfig().getSiteId());
		}
		builder.build().execute(callBack);
	}
	
	/**
	 * Appends the current connection record to the history kept in preferences under conn_log,
	 * saves the larger history, and posts all of it.
	 */
	public void submitStatisticsInfo(StatisticsReport report, ResponseCallback mRespCallback) {
		JSONObject jsonParams = null;
		try {
			jsonParams = new JSONObject();
			// clock is in whole seconds, e.g. 1234567 ms becomes 1234.
			jsonParams.put("clock", System.currentTimeMillis() / 1000);

			jsonParams.put("gid", sessionManager.getConfig().getGid());
			jsonParams.put("sid", sessionManager.getConfig().getSiteId());
			jsonParams.put("mid", sessionManager.getConfig().getClientId());
			jsonParams.put("connectivity", NetworkUtil.getConnectivity(activity));
			jsonParams.put("ip", NetworkUtil.getIpAddress()); // 真实ip
			jsonParams.put("deviceType", "Android");
			jsonParams.put("deviceDetail", DeviceInfo.getBrand() + " " + DeviceInfo.getModel());
			jsonParams.put("osVersion", DeviceInfo.getOsVersion());
			jsonParams.put("sdkVersion", sessionManager.getSdkVersion());
			jsonParams.put("success", sessionManager.isConnected() ? 1 : 0);
			jsonParams.put("retries", sessionManager.getRetryCount());
			jsonParams.put("exceptionInfo", sessionManager.getExceptionInfo());
		} catch (Exception e) {
			Log.d("IMFileUploadHelper", "------submitStatisticsInfo create current Conn Entiry error:" + e.getMessage());
			jsonParams = null;
		}

		String statisticHistory = ImPreferences.getConnectStatisticalHistory(activity);
		Log.d("IMFileUploadHelper", "------submitStatisticsInfo statisticHistory:" + statisticHistory);

		JSONObject jsonObject = null;
		JSONArray jsonArray = null;
		boolean attached = false;
		try {
			if (!TextUtils.isEmpty(statisticHistory)) {
				jsonObject = new JSONObject(statisticHistory);
				// org.json getJSONArray throws when conn_log is missing, and a stored value that
				// is not valid JSON also throws, so in both cases the catch starts over with an
				// empty object and array and attached stays false.
				jsonArray = jsonObject.getJSONArray("conn_log");
				if (jsonArray == null) {
					jsonArray = new JSONArray();
				}
				else {
					attached = true;
				}
			}
			else {
				jsonObject = new JSONObject();
				jsonArray = new JSONArray();
			}
		} catch (Exception e) {
			Log.d("IMFileUploadHelper", "------submitStatisticsInfo obtain history record error:" + e.getMessage());
			jsonObject = new JSONObject();
			jsonArray = new JSONArray();
		}

		// With no new record and no stored history there is nothing to send, so it returns without
		// calling the callback.
		if (jsonParams == null && !attached) {
			Log.d("IMFileUploadHelper", "------submitStatisticsInfo excetpion sence,no history and current ocure excetption");
			return;
		}

		if (jsonParams != null)
			jsonArray.put(jsonParams);
		try {
			jsonObject.put("conn_log", jsonArray);
			String json = jsonObject.toString();
			if (mRespCallback == null) {
				mRespCallback = new StatisticsCallback(this);
			}

			Log.d("IMFileUploadHelper", "submitStatisticsInfo ready json:" + json);
			// The larger history is stored before the post and nothing in this method removes
			// records, so a second call sends both the first and the second record unless the
			// stored value is cleared by other code.
			ImPreferences.setConnectStatisticalHistory(activity, json);
			PostRequestBuilder builder = DownloadManager.newPostRequest();
			// Posted to the same URL that fetchNetworkHistory queries with GET.
			builder.url(UrlConfig.chatHistoryUrl);
			builder.mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"));
			builder.content(json);
			builder.build().execute(mRespCallback);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求历史服务反馈，后续更新消息请求 [get参数拼接]
	 */
	public void fetchNetworkHistory(String start, int limit, ResponseCallback responseCB, final int realSize) {
		// start is sent as seq_id; realSize only reaches the default NetworkHistoryCallback and
		// has no effect when a callback is given.
		Log.d("IMFileUploadHelper", "obtainNetworkHistroy ready start:" + start + ";time=" + System.currentTimeMillis());

		if (responseCB == null) {
			responseCB = new NetworkHistoryCallback(this, realSize);
		}

		GetRequestBuilder builder = DownloadManager.newGetRequest();
		builder.url(UrlConfig.chatHistoryUrl);
		builder.addParam("gid", sessionManager.getConfig().getGid());
		builder.addParam("site_id", sessionManager.getConfig().getSiteId());
		builder.addParam("client_id", sessionManager.getConfig().getClientId());
		builder.addParam("seq_id", start);
		builder.addParam("limit", limit + "");
		builder.addParam("token", sessionManager.getConfig().getToken());
		builder.build().execute(responseCB);
	}

	/**
	 * 请求举报反馈记录 [get参数拼接]
	 */
	public void fetchUserInformHistory(int start, int limit, ResponseCallback responseCB) {
		// Paged by start and limit sent as text, e.g. start 0 and limit 20 become "0" and "20",
		// with the session token appended.
		Log.d("IMFileUploadHelper", "obtainUserInformHistroy ready config:" + sessionManager.getConfig());

		if (responseCB == null) {
			responseCB = new InformHistoryCallback(this);
		}

		GetRequestBuilder builder = DownloadManager.newGetRequest();
		builder.url(UrlConfig.reportHistoryUrl);
		builder.addParam("gid", sessionManager.getConfig().getGid());
		builder.addParam("site_id", sessionManager.getConfig().getSiteId());
		builder.addParam("client_id", sessionManager.getConfig().getClientId());
		builder.addParam("start", start + "");
		builder.addParam("limit", limit + "");
		builder.addParam("token", sessionManager.getConfig().getToken());
		builder.build().execute(responseCB);
	}

	/**
	 * 请求建议反馈记录 [get参数拼接]
	 */
	public void fetchUserAdviceHistory(int start, int limit, ResponseCallback responseCB) {
		// Same paging query as fetchUserInformHistory, sent to the advice history URL with an
		// AdviceHistoryCallback as default.
		Log.d("IMFileUploadHelper", "obtainUserAdviceHistroy ready config:" + sessionManager.getConfig());

		if (responseCB == null) {
			responseCB = new AdviceHistoryCallback(this);
		}

		GetRequestBuilder builder = DownloadManager.newGetRequest();
		builder.url(UrlConfig.adviseHistoryUrl);
		builder.addParam("gid", sessionManager.getConfig().getGid());
		builder.addParam("site_id", sessionManager.getConfig().getSiteId());
		builder.addParam("client_id", sessionManager.getConfig().getClientId());
		builder.addParam("start", start + "");
		builder.addParam("limit", limit + "");
		builder.addParam("token", sessionManager.getConfig().getToken());
		builder.build().execute(responseCB);
	}

	/**
	 * 请求申诉反馈记录 [get参数拼接]
	 */
	public void fetchUserAppealHistory(int start, int limit, ResponseCallback responseCB) { 
		// Same paging query as fetchUserInformHistory, sent to the appeal history URL with an
		// AppealHistoryCallback as default.
		Log.d("IMFileUploadHelper", "obtainUserAppealHistroy ready config:" + sessionManager.getConfig());

		if (responseCB == null) {
			responseCB = new AppealHistoryCallback(this);
		}

		GetRequestBuilder builder = DownloadManager.newGetRequest();
		builder.url(UrlConfig.appealHistoryUrl);
		builder.addParam("gid", sessionManager.getConfig().getGid());
		builder.addParam("site_id", sessionManager.getConfig().getSiteId());
		builder.addParam("client_id", sessionManager.getConfig().getClientId());
		builder.addParam("start", start + "");
		builder.addParam("limit", limit + "");
		builder.addParam("token", sessionManager.getConfig().getToken());
		builder.build().execute(responseCB);
	}

	/**
	 * 请求申诉状态的回复文本 [get参数拼接]：{"status<N>": text}，#0/#1 由申诉填入
	 */
	public void requestReply(ResponseCallback responseCB) {
		// No default callback is substituted here, so responseCB goes to execute exactly as given.
		GetRequestBuilder builder = DownloadManager.newGetRequest();
		builder.url(UrlConfig.appealTagUrl);
		builder.addParam("gid", sessionManager.getConfig().getGid());
		builder.addParam("site_id", sessionManager.getConfig().getSiteId());
		builder.addParam("client_id", sessionManager.getConfig().getClientId());
		builder.addParam("token", sessionManager.getConfig().getToken());
		builder.build().execute(responseCB);
	}
}
