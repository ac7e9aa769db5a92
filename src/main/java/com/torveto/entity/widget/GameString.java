/*
 * Holds a static key-to-text map built from one delimited string. initString replaces the map, and
 * getString returns the stored text, or "" if the map was never built or the key is absent.
 */
package com.torveto.entity.widget;

import java.util.HashMap;

public class GameString
{
	private static HashMap<String, String> strMap;
	
	public static String getString(String type)
	{
		if (strMap == null)
		{
			return "";
		}
		
		if (strMap.get(type) == null)
		{
			return "";
		}

		return strMap.get(type);
	}
	
	public static void initString(String data)
	{
		strMap = new  HashMap<String, String>();

		if (data == null || "".equals(data.trim())) {
			return;
		}

		// Entries are separated by "##" and each entry is "key#:value"; the first segment is skipped
		String[] str = data.split("##");
		String[] s;
		if (str.length > 0) {
			for (int i = 1; i < str.length; ++i)
			{
				s = str[i].split("#:");
				// Entries without exactly one "#:" split are dropped, e.g. "a#:b#:c".
				if (s.length == 2)
				{
					strMap.put(s[0], s[1]);
				}
			}
		}
	}
}
