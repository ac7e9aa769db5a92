/*
 * Sends one file to a URL as a multipart/form-data POST and reports the outcome in a RequestResult
 * holding a code and, where available, a message or the response body. upload opens the file
 * first, writes the part header, streams the file in chunks of at most 1 MB, closes the multipart
 * body and then reads the response. Failures are mapped to error or timeout codes instead of being
 * thrown. The two private helpers build a text form field and escape non-ASCII characters.
 */
package com.torveto.entity.file;

import com.torveto.entity.common.RequestResult;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public class FileUpload
{

	private final static String TAG = "FileUpload";

	/**
	 * 提交参数
	 * 
	 * @param paramName
	 * @param value
	 */
	@SuppressWarnings("unused")
	private String addParam(String paramName, String value, String PREFIX, String BOUNDARY, String LINEND)
	{
		// Builds one text field part: the boundary line, the Content-Disposition header, a blank
		// line and the value, each ended by LINEND.
		StringBuilder res = new StringBuilder();
		res.append(PREFIX);
		res.append(BOUNDARY);
		res.append(LINEND);
		res.append("Content-Disposition: form-data; name=\"").append(paramName).append("\"").append(LINEND);
		res.append(LINEND);
		res.append(value).append(LINEND);
		return res.toString();
	}

	/**
	 * 非ASCII字符转unicode
	 * 
	 * @param in
	 * @return
	 */
	private String nonAsciiToUnicode(String in)
	{
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < in.length(); i++)
		{
			char c = in.charAt(i);
			if (c >= 0 && c <= 0x7f)
			{
				sb.append(in.charAt(i));
			}
			else
			{
				sb.append("\\u" + Integer.toHexString(c));
			}
		}
		return sb.toString();
	}

	/**
	 * 上传单个文件流内容
	 * 
	 * @param urlStr
	 *            服务地址
	 * @param filepath
	 *            文件路径
	 * @param fileName
	 *            上传的文件名称
	 * @param timeout
	 *            超时时间
	 * @param tuserID
	 *            用户的ID 可传空
	 * @param name
	 *            设置form-data的name值
	 * @param uploadtype
	 *            文件的Content-Type
	 * @return RequestResult
	 */
	public RequestResult upload(String urlStr, String filepath, String fileName, int timeout, String tuserID, String name,
	        String uploadtype)
	{
		RequestResult ret = new RequestResult();
		// 判断文件是 是否真实存在
		File file;
		FileInputStream fis = null;
		// Timeouts below 5000 ms are raised to 5000; only the connect timeout uses this value, and
		// no read timeout is set.
		if (timeout < 5000)
		{
			timeout = 5000;
		}
		try
		{
			file = new File(filepath);
			// A missing or unreadable file returns REQUEST_RESULT_ERROR before any connection is
			// opened.
			fis = new FileInputStream(file);
		}
		catch (FileNotFoundException e1)
		{
			ret.code = RequestResult.REQUEST_RESULT_ERROR;
			return ret;
		}
		HttpURLConnection conn = null;
		try
		{
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setConnectTimeout(timeout);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);

			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			String BOUNDARY = "*****";
			// The boundary in this header must match the one written into the body: "--" plus
			// boundary plus CRLF before the file, and "--" plus boundary plus "--" after it.
			conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + BOUNDARY);

			final String PREFIX = "--";
			final String LINEND = "\r\n";
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

			dos.writeBytes(PREFIX + BOUNDARY + LINEND);
			String filePara = "Content-Disposition: form-data; name=\"" + name + "\";filename=\"" + fileName + "\"" + LINEND
			        + "Content-Type: " + uploadtype + LINEND + "Content-Transfer-Encoding: binary" + LINEND + LINEND;
			dos.writeBytes(filePara);

			int bufferSize = 1024 * 1024; // 一次最多写1M
			// available() sizes the buffer, so a 300 KB file gets a 300 KB buffer and anything
			// larger is capped at 1 MB. An empty file gives a zero-length read that returns 0, and
			// then no file bytes are written.
			int bytesAvailable = Math.min(fis.available(), bufferSize);
			byte[] buffer = new byte[bytesAvailable];

			int nbRead = fis.read(buffer, 0, bytesAvailable);
			while (nbRead > 0)
			{
				dos.write(buffer, 0, nbRead);
				// Later reads never ask for more than the buffer length, because bytesAvailable
				// stays capped at the same 1 MB bound.
				bytesAvailable = Math.min(fis.available(), bufferSize);
				nbRead = fis.read(buffer, 0, bytesAvailable);
			}

			dos.writeBytes(LINEND);
			String endParameter = PREFIX + BOUNDARY + PREFIX + LINEND;
			dos.writeBytes(endParameter);

			fis.close();
			dos.flush();
			dos.close();
		}
		catch (MalformedURLException e)
		{
			ret.code = RequestResult.REQUEST_RESULT_ERROR;
			return ret;
		}
		catch (ProtocolException e)
		{
			ret.code = RequestResult.REQUEST_RESULT_ERROR;
			ret.retStr = "" + e.toString();
			return ret;
		}
		catch (ConnectTimeoutException e1)
		{
			ret.code = RequestResult.REQUEST_TIMEOUT;
			ret.retStr = "" + e1.toString();
			return ret;
		}
		catch (ArrayIndexOutOfBoundsException eee)
		{
			ret.code = RequestResult.REQUEST_RESULT_ERROR;
			ret.retStr = "" + eee.toString();
			return ret;
		}
		catch (IOException e1)
		{
			ret.code = RequestResult.REQUEST_TIMEOUT;
			ret.retStr = "" + e1.toString();
			return ret;
		}

		try
		{
			// getResponseCode waits for the server's reply. Only status 200 counts as success;
			// other codes return REQUEST_RESULT_ERROR without setting retStr.
			int res = conn.getResponseCode();
			StringBuilder sb = new StringBuilder();
			if (res == 200)
			{
				InputStream input = conn.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(input));
				String readerLine = null;
				while ((readerLine = reader.readLine()) != null)
				{
					// Lines are appended without their line breaks, so a multi-line body arrives
					// joined into one string.
					sb.append(readerLine);
				}
				reader.close();
				conn.disconnect();
				ret.code = RequestResult.REQUEST_SUCCESS;
				ret.retStr = sb.toString();
				return ret;
			}
			else
			{
				ret.code = RequestResult.REQUEST_RESULT_ERROR;
			}
		}
		catch (IOException e)
		{
			ret.code = RequestResult.REQUEST_RESULT_ERROR;
		}
		return ret;
	}
}
