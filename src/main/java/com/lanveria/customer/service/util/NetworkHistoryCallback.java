/*
 * Turns a chat history response into ChatMessage objects for the owner's activity. With code 0,
 * the "data" array goes through parseHistory, which converts each entry through RemoteMessage and
 * MessageConverter and stores the last parsed seq id on the chat adapter. It then sorts the
 * messages with RecordTimeComparator and calls updateMessages with realSize. A request error, a
 * non-zero code, a thrown exception or an empty array only calls refreshChatList.
 */
package com.lanveria.customer.service.util;

import android.Manifest;
import android.util.Log;

import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.domain.RemoteMessage;
import com.lanveria.customer.service.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class NetworkHistoryCallback extends ResponseCallback {
	final FileUploadHelper owner;

	/**
	 * Passed unchanged to updateMessages along with the parsed messages.
	 */
	final int realSize;

	NetworkHistoryCallback(FileUploadHelper owner, int realSize) {
		this.owner = owner;
		this.realSize = realSize;
	}

	/**
	 * A null array means "data" was missing or was not an array; it and an empty array (no older
	 * messages) only refresh the list.
	 */
	private void parseHistory(JSONArray dataArray, int realSize) {
		if (dataArray == null || dataArray.length() == 0) {
			((BaseActivity) this.owner.activity).refreshChatList();
			return;
		}
		List<ChatMessage> messages = null;
		int length = dataArray.length();
		if (length > 0) {
			messages = new ArrayList<ChatMessage>();
			for (int i = 0; i < length; i++) {
				try {
					JSONObject jsonObject = dataArray.optJSONObject(i);
					// Entries that are not JSON objects are skipped. An entry whose conversion
					// throws is printed and skipped, and the loop continues.
					if (jsonObject != null) {
						int id = jsonObject.optInt("id");
						String sessionId = jsonObject.optString("session_id");
						String serviceId = jsonObject.optString("service_id");
						int fromClient = jsonObject.optInt("from_client");
						long seqId = jsonObject.optLong("seq_id");
						int msgType = jsonObject.optInt("msg_type");
						String msg = jsonObject.optString("msg");
						long clock = jsonObject.optLong("clock");
						RemoteMessage.Builder builder = new RemoteMessage.Builder();
						builder.setId(id);
						builder.setSessionId(sessionId);
						builder.setServiceId(serviceId);
						builder.setFromClient(fromClient);
						builder.setSeqId(seqId);
						builder.setMsgType(msgType);
						builder.setMsg(msg);
						builder.setClock(clock);
						RemoteMessage remoteMessage = builder.build();
						Log.d("IMFileUploadHelper", "obtainNetworkHistroy i=" + i + "; domain=" + remoteMessage);
						ChatMessage chatMessage = MessageConverter.fromRemote(this.owner.activity, remoteMessage);
						messages.add(chatMessage);
						// Each entry with msg_type 2 asks for read-storage permission with request
						// code 101, so several such entries repeat the request.
						if (msgType == 2) {
							Permissions.requestPermission(this.owner.activity, Manifest.permission.READ_EXTERNAL_STORAGE, 101, true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The last id is read before sorting, so it belongs to the last entry that parsed, in
			// response order.
			ChatMessage lastMessage = messages.get(messages.size() - 1);
			String lastSeqId = String.valueOf(lastMessage.getSeqId());
			this.owner.chatAdapter.setLastMessageId(lastSeqId);
			// Sorting comes after the last id is stored, so the sort order does not change which
			// id the adapter keeps.
			Collections.sort(messages, new RecordTimeComparator(this));
		}
		((BaseActivity) this.owner.activity).updateMessages(messages, realSize);
	}

	@Override
	public void onError(okhttp3.Call request, Exception exception) {
		((BaseActivity) this.owner.activity).refreshChatList();
		StringBuilder messageBuilder = new StringBuilder()
				.append("obtainNetworkHistroy onError:").append(exception);
		String message = messageBuilder.toString();
		Log.d("IMFileUploadHelper", message);
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String string) {
		JSONObject json;
		try {
			json = new JSONObject(string);
			int code = json.optInt("code", -1);
			StringBuilder descBuilder = new StringBuilder();
			String descLog = descBuilder.append("obtainNetworkHistroy onResponse desc:").append(json.optString("desc")).toString();
			Log.d("IMFileUploadHelper", descLog);
			// A missing code reads as -1 and takes the refresh-only branch.
			if (code == 0) {
				JSONArray data = json.optJSONArray("data");
				parseHistory(data, this.realSize);
			} else {
				((BaseActivity) this.owner.activity).refreshChatList();
			}
		} catch (Exception e) {
			// Any exception, including one from parseHistory or updateMessages, ends in a list
			// refresh.
			e.printStackTrace();
			((BaseActivity) this.owner.activity).refreshChatList();
		}
	}
}
