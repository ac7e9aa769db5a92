/*
 * Parses JSON and hands its "native_strs" value to GameString.initString; parse errors or a
 * missing key are only printed.
 */
package com.torveto.entity.widget;

import org.json.JSONObject;

public class GameStringManager
{
	public void initString(String isInit, String param)  
	{
		try{
			JSONObject jsonObject = new JSONObject(param);

			String str = jsonObject.getString("native_strs");
			GameString.initString(str);
		}catch (Exception e) {
            e.printStackTrace();
        }
	}
}
