/*
 * Listens for battery-changed broadcasts and forwards each usable reading to Lua as JSON holding
 * the charge fraction and whether the device is charging. registerReceiver creates a receiver and
 * registers it on the current activity. unregisterReceiver removes it only if one was created.
 */
package com.torveto.entity.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.torveto.entity.luaManager.LuaCallManager;

import org.cocos2dx.lua.AppActivity;

public class BatteryMonitor {
	private BroadcastReceiver batteryLevelRcvr;
	/**
	 * Lua callback key used for every battery message.
	 */
	private int callLuaKey = -1;//KEY_BATTERY


	public  void registerReceiver() {
		batteryLevelRcvr = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				JsonUtil jsonArr = new JsonUtil();
				StringBuilder sb = new StringBuilder();
				// level and scale fall back to -1 when absent, and those readings are dropped by
				// the check below.
				int current = intent.getIntExtra("level", -1);
				int total = intent.getIntExtra("scale", -1);
				boolean isCharge = false;
				int plugged = intent.getIntExtra("plugged", -1);
				// Only AC, USB and wireless plug states count as charging; any other value,
				// including the -1 default, leaves isCharge false.
				switch (plugged) {
				case BatteryManager.BATTERY_PLUGGED_AC:
				case BatteryManager.BATTERY_PLUGGED_USB:
				case BatteryManager.BATTERY_PLUGGED_WIRELESS:  
					isCharge = true;
					break;
				default:
					break;
				}
				// A negative level or a scale of 0 or less is ignored, which also prevents
				// dividing by zero.
				if (current < 0 || total <=0 ) {
					return;
				}
				// The charge as a fraction of full: level 45 on scale 100 gives 0.45.
				float electricity = current * 1.0F / total;
				int efficient = electricity < 0.1 ? 2 : electricity < 0.45 ? 1 : electricity < 0.8 ? -1 : electricity == 0.8 ? 0 : 1;

        jsonArr.put("electricity", electricity);
        jsonArr.put("isCharge", isCharge);

        // 传给Lua
        LuaCallManager.callLua(callLuaKey, jsonArr.toString());
			}
		};

		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
		// state right after it is registered.
		IntentFilter batteryLevelFilter = new IntentFilter(
			Intent.ACTION_BATTERY_CHANGED);
		AppActivity.getActivity().registerReceiver(batteryLevelRcvr,batteryLevelFilter);
	}
	

	public  void unregisterReceiver() {
		if(batteryLevelRcvr != null){
			AppActivity.getActivity().unregisterReceiver(batteryLevelRcvr);
		}
	}

}
