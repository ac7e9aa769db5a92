package com.lanveria.customer.service.util;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.transport.ChatMessage.MessageAction;
import com.lanveria.customer.service.transport.ChatMessage.MessageDirection;
import com.lanveria.customer.service.transport.ChatMessage.MessageType;
import com.lanveria.customer.service.domain.Message2;
import com.lanveria.customer.service.transport.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageConverter
{

	/**
	 * Maps a chat message to its stored form. Direction and action are stored as raw ordinals, but
	 * type is stored as ordinal plus one, so ordinal 1 is stored as 2.
	 */
	public static Message2 toRecord(ChatMessage chatMessage)
	{
		Message2 record = new Message2();

		// An id of 0 means none, so the record's id stays unset.
		if (chatMessage.getId() != 0)
		{
			record.setId(Long.valueOf(chatMessage.getId()));
		}

		record.setDirection(chatMessage.getDirection().ordinal());
		record.setContent(chatMessage.getContent());
		record.setAction(chatMessage.getAction().ordinal());
		record.setText(chatMessage.getText());
		record.setType(chatMessage.getType().ordinal()+1);
		record.setLocalUri(chatMessage.getLocalUri() == null ? null : chatMessage.getLocalUri().toString());
		record.setVoiceLength(Long.valueOf(chatMessage.getVoiceLength()));
		record.setTime(chatMessage.getTime());
		// Extra is always stored as an empty string.
		record.setExtra("");

		return record;
	}

	public static ChatMessage fromRemote(Context con,RemoteMessage remoteMessage)
	{
		ChatMessage chatMessage = new ChatMessage();

		if (remoteMessage.getId() != 0)
		{
			chatMessage.setId(remoteMessage.getId());
		}

		chatMessage.setType(MessageType.fromValue(remoteMessage.getType()));


		chatMessage.setContent(remoteMessage.getContent());
		chatMessage.setDirection(MessageDirection.fromValue(remoteMessage.getDirection()));
		// Remote messages always arrive as SUCCESS, whatever the remote side reports.
		chatMessage.setAction(MessageAction.SUCCESS);
		chatMessage.setText(EmotionManager.replaceEmotions(con,remoteMessage.getBody()));
		
		 //语音消息需要提取Uri  长度  服务器URL
		try
		{
			// Voice fields are set only if the body parses as JSON and has all three keys. Any
			// missing key throws before the first setter runs, so voice fields are never half
			// filled. Plain text bodies leave them unset.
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
	 * Keeps input order. An empty list gives an empty list.
	 */
	public static List<ChatMessage> fromRecords(List<Message2> remotes,Context con)
	{
		List<ChatMessage> messages = new ArrayList<ChatMessage>();
		for(Message2 r : remotes)
		{
			messages.add(fromRecord(r,con));
		}
		return messages;
	}

	public static ChatMessage fromRecord(Message2 record,Context con)
	{
		ChatMessage chatMessage = new ChatMessage();
		
		if (record.getId()!= 0)
		{
			chatMessage.setId(record.getId());
		}

		chatMessage.setType(MessageType.fromValue(record.getType()));
		
		
		
		chatMessage.setContent(record.getContent());
		chatMessage.setDirection(MessageDirection.fromValue(record.getDirection()));
		chatMessage.setAction(MessageAction.fromValue(record.getAction()));
		chatMessage.setText(record.getText());
		chatMessage.setLocalUri(record.getLocalUri() == null ? null : Uri.parse(record.getLocalUri()));
		chatMessage.setVoiceLength(record.getVoiceLength());
		// Stored type 2 is ordinal 1 under the plus-one rule in toRecord. A permission request is
		// made for every such record, so one list can trigger several.
		if(record.getType() == 2){
			//需要读取存储权限
			Permissions.requestPermission(con, Manifest.permission.READ_EXTERNAL_STORAGE, 101, true);
		}
		
		return chatMessage;
	}

}
