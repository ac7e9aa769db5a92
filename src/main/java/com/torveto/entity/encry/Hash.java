package com.torveto.entity.encry;

import com.torveto.GameApp;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Hash of the installed APK, sent as binHash.
 */
public class Hash {

	/**
	 * SHA-1 of the APK file as 40 lowercase hex characters, or null when it cannot be read.
	 */
	public String giveHash() {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			InputStream in = new FileInputStream(GameApp.getApplication().getApplicationInfo().sourceDir);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					md.update(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : md.digest()) {
				sb.append(String.format("%02x", b & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
