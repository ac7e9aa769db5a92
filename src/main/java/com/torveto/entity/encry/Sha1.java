/*
 * Computes a SHA-1 digest of a string as lowercase hex, either from the string itself or from the
 * "key" field of a JSON string.
 */
package com.torveto.entity.encry;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/** **************************************** SHA1算法 算法无法逆向解密 */
public class Sha1
{
	/**
	 * One digest object shared by all calls; it is created on first use and reused, since digest()
	 * resets it after each hash.
	 */
	private static MessageDigest md;

	/**
	 * 转行成16进制字符串
	 * 
	 * @param hash
	 * @return
	 */
	private static String bytes2Hex(byte[] hash)
	{
		String oneHex = "";
		String retStr = "";
		for (byte b : hash)
		{
			// Masking with 0xFF stops negative bytes from sign-extending, and a single hex digit
			// gets a leading zero, so each byte becomes exactly two characters.
			oneHex = Integer.toHexString(b & 0xFF);
			if (oneHex.length() == 1)
			{
				retStr += "0";
				retStr += oneHex;
			}
			else
			{
				retStr += oneHex;
			}
		}
		return retStr;
	}
	
	/**
	 * 获取sha1值
	 * 
	 * @param methodName
	 * @param ret
	 */
	public String encrypt(String methodName, String ret) {
		String key = "";
		try {
			JSONObject json = new JSONObject(ret);
			// A missing key hashes the empty string; text that is not valid JSON prints the error
			// and returns null.
			key = json.optString("key", "");
			return encrypt(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String encrypt(String key) {
		byte[] hash = null;
		try {
			if (md == null) {
				md = MessageDigest.getInstance("SHA-1");
			}
			hash = key.getBytes();
			md.update(hash);
			key = bytes2Hex(md.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			key = null;
		}
		return key;
	}
}
