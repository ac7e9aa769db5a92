package com.torveto.entity.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtil {
	/**
	 * A map given to a constructor is kept by reference, so later changes to it appear in
	 * toString.
	 */
	private Map<String,Object> map;
	private List list;
	private int type;//1--表示所有字符都用unicode编码
	
	public JsonUtil() {
		this.map = new HashMap<String,Object>();
	}
	
	/**
	 * type stays 0 here, so only quotes, backslashes and control characters are escaped.
	 */
	public JsonUtil(Map map) {
		this.map = map;
	}
	
	public JsonUtil(Map map,int type) {
		this.map = map;
		this.type = type;
	}
	
	public JsonUtil(List list) {
	}
	
	
	public String getToUnicode(String s){
        StringBuilder r =new StringBuilder();
        for (int i =0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >'\u0080') {
            	r.append(String.format("\\u%04x", (int) c));
            }else {
            	r.append(c);
            }
        }
        return r.toString();
    }
	
	
	/**
	 * A repeated key replaces the earlier value; a null value is stored but skipped when written.
	 */
	public void put(String key,Object value) {
		map.put(key, value);
	}
	
	@SuppressWarnings("unchecked")
	public String toString() {
		String result = "";
		if(map.isEmpty()){
			return "{}";
		}else {
			result += "{";
			for(String k:map.keySet()) {
				
				Object to = map.get(k);
				if(to == null)
					continue;
				String v = to.toString();
				
				result += "\""+unicode(k)+"\":";
				// A nested JsonUtil already yields JSON text, so it is inserted without quotes.
				if(to instanceof JsonUtil){
					result +=v;
				}else{
					if(to instanceof Map){
						// Nested maps inherit this writer's type, so unicode mode carries into
						// them.
						JsonUtil jsonutil = new JsonUtil((Map)to,type);
						result +=jsonutil.toString();
					}else if(to instanceof List){
						result +="[";
						for(Object o:(List)to){
							// A Map element becomes an object, a writer or null is written as it is,
							// and any other element a string, as map values are.
							if(o instanceof Map){
								JsonUtil jsonutil = new JsonUtil((Map)o,type);
								result +=jsonutil.toString()+",";
							}else if(o == null || o instanceof JsonUtil){
								result +=o+",";
							}else{
								result +="\""+unicode(o.toString())+"\",";
							}
						}
						// 空列表时没有多余的逗号
						if(result.endsWith(",")){
							result=result.substring(0, result.length()-1);
						}
						result +="]";
					}else if (to instanceof byte[]){
						result +="\"\"";
					}else {
						if(to instanceof List){
							result +="[";
							for(Object o:(List)to){
								JsonUtil jsonutil = new JsonUtil((Map)to,type);
								result +=jsonutil.toString()+",";
							}
							result=result.substring(0, result.length())+"]";
						}else{
							// Numbers and booleans also become quoted strings here:
							// put("VERSION_CODE", 3) writes "VERSION_CODE":"3".
							result +="\""+unicode(v)+"\"";
						}
					}
					
				}
				// Every written pair gets a trailing comma, and the last one is cut off after the
				// loop.
				result +=",";
			}

		}
		
		// 所有值都为null时没有多余的逗号
		if(result.endsWith(",")){
			result = result.substring(0, result.length()-1);
		}
		result = result+"}";	
		return result;
	}
	
	public  String unicode(String s) {
		// Null or empty input gives "", so a null key is written as "".
		if(s==null||s.length()==0){
			return "";
		}
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    continue;
                case '\\':
                    sb.append("\\\\");
                    continue;
                case '\b':
                    sb.append("\\b");
                    continue;
                case '\f':
                    sb.append("\\f");
                    continue;
                case '\n':
                    sb.append("\\n");
                    continue;
                case '\r':
                    sb.append("\\r");
                    continue;
                case '\t':
                    sb.append("\\t");
                    continue;
                default:
                	if(c<=0x1f||type == 1){
                		String hex = Integer.toHexString(c);
                		sb.append("\\u");
                		for(int len=0; len < 4-hex.length(); len++) {
                			sb.append('0');
                		}
                		String str  = hex.toUpperCase();
                		sb.append(str);
                		 
                	}else {
                		sb.append(c);
                	}
                	continue;

            }
        }
        return sb.toString();
    }
}
