/*
 * Connects Lua calls to a customer-service chat library. One method fetches the unread-message
 * count and sends it back to Lua under a caller-given key. The other sets up the chat environment
 * and user profile and then opens the chat screen. Both read the game, site and user ids from the
 * JSON keys gid, sid and uid, and both set their own callback on the ChatManager singleton before
 * making any request.
 */
package com.torveto.entity.feedback;

import android.text.TextUtils;
import android.util.Log;

import com.lanveria.customer.service.message.ChatManager;
import com.lanveria.customer.service.message.ServiceCallback;
import com.torveto.entity.luaManager.LuaCallManager;
import com.torveto.entity.utils.PhoneHelper;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;

public class FeedbackManager {

	/**
	 * Holds the ChatManager singleton and is reassigned at the start of each method.
	 */
	private ChatManager mCustomerServiceManager;

	// 获取未读消息数
	public void getOfflineMsgNum(int key, String params)
	{

		mCustomerServiceManager = ChatManager.getInstance();
		mCustomerServiceManager.setCallback(new ServiceCallback()
		{
			@Override
			public void onError(int code, String e)
			{
				Log.i("LanveriaCusomerServiceDemo", "onError code=" + code + ";msg=" + e);
			}

			/**
			 * 得到未读消息数
			 */
			@Override
			public void onGetUnreadMsgNum(int num)
			{
				// The count goes back to Lua as a decimal string under the key this method was
				// called with.
				LuaCallManager.callLua(key, String.valueOf(num));
			}

			@Override
			public void onGetDynamicInfo(String message)
			{
			}
		});
		try
		{
			JSONObject json = new JSONObject(params);
			// getString throws when gid, sid or uid is absent, which skips both the environment
			// setup and the request; the error is only printed.
			String gameId = json.getString("gid");
			String siteId = json.getString("sid");
			String stationId = json.getString("uid");
			// The count is asked of the environment openCustomerService sets, not the initial base.
			mCustomerServiceManager.setEnvParams(AppActivity.getActivity(), new JSONObject().put("model", "official")
					.put("ssl", true).put("abroad", true).put("gameId", gameId).put("siteId", siteId)
					.put("stationId", stationId).toString());
			mCustomerServiceManager.getOfflineMsgNum(gameId, siteId, stationId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 进入聊天
	public void openCustomerService(int callback, String params)
	{
		Log.i("客服", "进入");
		Log.i("客服参数", params);

		mCustomerServiceManager = ChatManager.getInstance();
		mCustomerServiceManager.setCallback(new ServiceCallback()
		{

			@Override
			public void onError(int code, String e)
			{
				Log.i("LanveriaCusomerServiceDemo", "onError code=" + code + ";msg=" + e);
			}

			/**
			 * 返回未读消息数
			 */
			@Override
			public void onGetUnreadMsgNum(int num)
			{
				Log.i("LanveriaCusomerServiceDemo", "onGetUnreadMsgNum num=" + num);
			}

			@Override
			public void onGetDynamicInfo(String message)
			{
			}
		});
		try
		{
			JSONObject envParams;
			JSONObject userInfo;

			JSONObject json;
			String gameId;
			String siteId;
			String stationId;
			String iconUrl;
			String imei;
			String vipLevel;

			String commentCtl = null;

			// 默认 true
			Boolean timeOrder;

			String nickname;

			String accountType;
			String client;
			String securityUrl;

			json = new JSONObject(params);
			userInfo = new JSONObject();
			envParams = new JSONObject();
			// optString returns empty strings for absent keys, so here, unlike getOfflineMsgNum,
			// missing fields do not abort the call.
			gameId = json.optString("gid");
			siteId = json.optString("sid");
			stationId = json.optString("uid");
			iconUrl = json.optString("iconUrl");
			imei = PhoneHelper.getInstance().getImei();
			nickname = json.optString("name");
			vipLevel = json.optString("vipLevel", "0");
			commentCtl = json.optString("commentCtl", null);
			timeOrder = json.optBoolean("timeOrder", true);
			accountType = json.optString("accountType");
			client = json.optString("client");
			securityUrl = json.optString("securityUrl");

			envParams.put("gameId", gameId);
			envParams.put("siteId", siteId);

			envParams.put("model", "official");
			envParams.put("ssl", true);
			envParams.put("abroad", true);
			// 没有用户ID时使用设备IMEI
			if ("".equals(stationId) || "0".equals(stationId))
			{
				// An IMEI value of "-1" is replaced by "0" before it is used as the id.
				if ("-1".equals(imei))
				{
					imei = "0";
				}
				envParams.put("stationId", imei);
				userInfo.put("userID", imei);
			}
			else
			{
				envParams.put("stationId", stationId);
				userInfo.put("userID", stationId);
				// imei now holds whichever id was chosen, so the unread count below is requested
				// for the same user that the environment names.
				imei = stationId;
			}
			mCustomerServiceManager.setEnvParams(AppActivity.getActivity(), envParams.toString());
			// The environment must be set before both this request and enterChat, since both rely
			// on the gameId, siteId and stationId given here.
			mCustomerServiceManager.getOfflineMsgNum(gameId, siteId, imei);

			// Role starts at 2 and becomes 3 below when vipLevel is anything other than "0"; for
			// example, vipLevel "5" gives role 3, and an absent vipLevel defaults to "0" and keeps
			// 2.
			userInfo.put("role", 2);
			// commentShow is sent only when the caller supplied commentCtl, because optString with
			// a null fallback returns null for an absent key.
			if (commentCtl != null)
			{
				userInfo.put("commentShow", commentCtl);
			}
			userInfo.put("timeOrder", timeOrder);
			if (!TextUtils.isEmpty(iconUrl))
			{
				// The relative icon path is prefixed with the activity's image path; an empty
				// iconUrl leaves avatarUri out.
				userInfo.put("avatarUri", AppActivity.getActivity().getImagePath() + iconUrl);
			}
			userInfo.put("nickname", nickname);
			userInfo.put("vipLevel", vipLevel);
			userInfo.put("accountType", accountType);
			userInfo.put("client", client);
			Log.d("===============", "openCustomerService: securityUrl = " + securityUrl);
			userInfo.put("securityURL", securityUrl);

			if (!vipLevel.equals("0"))
			{
				userInfo.put("role", 3);
			}
			// An exception in any earlier step stops the chat from opening and is only printed.
			ChatManager.getInstance().enterChat(AppActivity.getActivity(), userInfo.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
