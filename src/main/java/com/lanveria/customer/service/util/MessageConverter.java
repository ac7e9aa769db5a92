/*
 * Converts chat messages between the in-memory ChatMessage, the stored MessageRecord row and the
 * RemoteMessage from the server. toRecord flattens enums to integers and tags each row with the
 * current ChatSession's session key and channel id, so a session must exist before it is called.
 * fromRemote and fromRecord rebuild a ChatMessage, and fromRecords maps a list through fromRecord.
 * The two reverse paths differ: remote messages get emotion replacement and a forced SUCCESS
 * action, while stored rows keep their saved status and raw text.
 */
package com.lanveria.customer.service.util;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.transport.ChatMessage.MessageAction;
import com.lanveria.customer.service.transport.ChatMessage.MessageDirection;
import com.lanveria.customer.service.transport.ChatMessage.MessageType;
import com.lanveria.customer.service.domain.MessageRecord;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.domain.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageConverter
{

	public static MessageRecord toRecord(ChatMessage chatMessage)
	{
		MessageRecord record = new MessageRecord();

		// An id of 0 is treated as unassigned, so the record's id is left unset.
		if (chatMessage.getId() != 0)
		{
			record.setId(Long.valueOf(chatMessage.getId()));
		}

		// Direction and status are stored as enum ordinals, so reordering those enum constants
		// changes what existing rows mean.
		record.setDirect(chatMessage.getDirection().ordinal());
		record.setTextMessageBody(chatMessage.getContent());
		record.setStatus(chatMessage.getAction().ordinal());
		// Type is stored as ordinal plus one: the first MessageType constant is saved as 1, the
		// second as 2.
		record.setType(chatMessage.getType().ordinal()+1);
		// The Uri is stored as its string form, and a missing Uri stays null.
		record.setUri(chatMessage.getLocalUri() == null ? null : chatMessage.getLocalUri().toString());
		record.setVoiceLength(Long.valueOf(chatMessage.getVoiceLength()));
		record.setMsgTime(chatMessage.getTime());
		// The row belongs to the current user's chat: loadMessagesFromDb and the history tasks
		// select by From.
		record.setFrom(ChatSession.getInstance().getSessionKey());
		record.setTo(ChatSession.getInstance().getChannelId());

		return record;
	}

	public static ChatMessage fromRemote(Context con,RemoteMessage remoteMessage)
	{
		ChatMessage chatMessage = new ChatMessage();

		// As in toRecord, an id of 0 is not copied.
		if (remoteMessage.getId() != 0)
		{
			chatMessage.setId(remoteMessage.getId());
		}

		chatMessage.setType(MessageType.fromValue(remoteMessage.getType()));


		chatMessage.setContent(remoteMessage.getBody());
		chatMessage.setDirection(MessageDirection.fromValue(remoteMessage.getDirection()));
		// Every message built from a remote one is marked SUCCESS, whatever its body holds.
		chatMessage.setAction(MessageAction.SUCCESS);
		// Content keeps the raw body, while text gets the body after EmotionManager's replacement.
		chatMessage.setText(EmotionManager.replaceEmotions(con,remoteMessage.getBody()));
		chatMessage.setTime(remoteMessage.getClock());
		chatMessage.setSeqId(remoteMessage.getSeqId());
		
		 //语音消息需要提取Uri  长度  服务器URL
		try
		{
			// All three keys are read before any setter runs. A body that is not JSON, or lacks
			// any one key, throws JSONException, and the local Uri, remote URL and voice length
			// are then left untouched.
			JSONObject json = new JSONObject(remoteMessage.getBody());
			String localUri = json.getString("localUri");
			String remoteUrl = json.getString("remoteUrl");
			long voiceLength = json.getLong("voiceLength");
			chatMessage.setLocalUri(Uri.parse(localUri));
			chatMessage.setRemoteUrl(remoteUrl);
			chatMessage.setVoiceLength(voiceLength);
		}
		catch(JSONException e)
		{
			
		}


		return chatMessage;
	}
	
	/**
	 * Output keeps input order, and an empty list gives an empty list. A null list throws
	 * NullPointerException from the for-each.
	 */
	public static List<ChatMessage> fromRecords(List<MessageRecord> remotes,Context con)
	{
		List<ChatMessage> messages = new ArrayList<ChatMessage>();
		for(MessageRecord r : remotes)
		{
			messages.add(fromRecord(r,con));
		}
		return messages;
	}

	public static ChatMessage fromRecord(MessageRecord record,Context con)
	{
		ChatMessage chatMessage = new ChatMessage();
		
		if (record.getId()!= 0)
		{
			chatMessage.setId(record.getId());
		}

		chatMessage.setType(MessageType.fromValue(record.getType()));
		
		
		
		chatMessage.setContent(record.getTextMessageBody());
		chatMessage.setDirection(MessageDirection.fromValue(record.getDirect()));
		chatMessage.setAction(MessageAction.fromValue(record.getStatus()));
		// Text takes the raw stored body, with no emotion replacement, unlike fromRemote.
		chatMessage.setText(record.getTextMessageBody());
		chatMessage.setLocalUri(record.getUri() == null ? null : Uri.parse(record.getUri()));
		chatMessage.setVoiceLength(record.getVoiceLength());
		chatMessage.setTime(record.getMsgTime());
		// Request code 101 identifies this request in the permission result. The request runs once
		// per type-2 record, so converting a list with several such rows repeats it.
		if(record.getType() == 2){
			//需要读取存储权限
			Permissions.requestPermission(con, Manifest.permission.READ_EXTERNAL_STORAGE, 101, true);
		}
		
		return chatMessage;
	}

}
