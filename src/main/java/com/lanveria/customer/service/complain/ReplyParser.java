package com.lanveria.customer.service.complain;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the appeal/tag answer, {"code":0,"data":{"status5":"text",...}}, into the status texts
 * keyed "status" + status. A text may hold #0 (the lost chips) and #1 (the lost account), which
 * the history fills in. A failed or unreadable answer gives an empty map.
 */
public class ReplyParser {

	public static Map<String, String> parse(String response) {
		Map<String, String> texts = new HashMap<String, String>();
		try {
			JSONObject root = new JSONObject(response);
			JSONObject data = root.optJSONObject("data");
			if (root.optInt("code", -1) != 0 || data == null) {
				return texts;
			}
			for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
				String key = keys.next();
				texts.put(key, data.optString(key));
			}
		} catch (Exception e) {
			Log.d("MenuFragment", "status texts unreadable: " + e.getMessage());
		}
		return texts;
	}
}
