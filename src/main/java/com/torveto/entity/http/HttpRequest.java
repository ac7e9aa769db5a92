package com.torveto.entity.http;

import com.torveto.entity.common.RequestResult;
import com.torveto.entity.file.FileUpload;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * HTTP calls to the game server.
 */
public class HttpRequest {

	private static final int UPLOAD_TIMEOUT = 10000;

	/**
	 * Posts the image at path to url as the form-data part "file"; api, when given, goes along as
	 * the query parameter "api". Returns the reply body, or throws when the upload did not get a
	 * 200 reply.
	 */
	public static String uploadImage(String url, String path, String api) throws IOException {
		if (api != null && api.length() > 0) {
			url += (url.contains("?") ? "&" : "?") + "api=" + URLEncoder.encode(api, "UTF-8");
		}
		String fileName = new File(path).getName();
		String type = URLConnection.guessContentTypeFromName(fileName);
		RequestResult result = new FileUpload().upload(url, path, fileName, UPLOAD_TIMEOUT, "", "file",
				type == null ? "image/jpeg" : type);
		if (result.code != RequestResult.REQUEST_SUCCESS) {
			throw new IOException("upload failed, code " + result.code + " " + result.retStr);
		}
		return result.retStr;
	}
}
