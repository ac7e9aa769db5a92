package com.torveto.entity.php;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the PHP server's JSON replies.
 */
public class JSONUtil {

	/**
	 * Returns null when the text is not a JSON object.
	 */
	public static JSONObject parse(String json) {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getInt(JSONObject json, String key, int defaultValue) {
		return json.optInt(key, defaultValue);
	}

	public static String getString(JSONObject json, String key, String defaultValue) {
		return json.optString(key, defaultValue);
	}
}
