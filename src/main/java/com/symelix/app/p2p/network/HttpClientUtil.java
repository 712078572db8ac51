/*
 * Sends HTTP requests through Apache HttpClient and returns the response body as a string, or null
 * for any non-200 status or caught exception. The synchronous methods do the I/O. The async
 * variants wrap those same calls in Runnable tasks, run them on the ThreadPoolManager executor,
 * and report the result through an Android Handler. postEncrypted packs plain and encrypted
 * parameters into one "data" form field, and buildPost signs the raw parameter values into request
 * headers.
 */
package com.symelix.app.p2p.network;

import android.os.Handler;

import com.symelix.app.p2p.util.CorytTool;
import com.symelix.app.p2p.util.GJsonUtil;
import com.symelix.app.p2p.util.SlLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

	private static int sStatus = -1;

	/**
	 * Each call makes its own client with 30-second connect and read timeouts. params must already
	 * be an encoded query string: with a base of "host/list" and params "page=1", the request goes
	 * to "host/list?page=1", and an empty params string leaves the URL unchanged.
	 */
	public static String getWithParams(String url, String params) {
		String result = null;

		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
		HttpConnectionParams.setSoTimeout(httpParams, 30000);
		DefaultHttpClient httpclient = new DefaultHttpClient(httpParams);
		if (!"".equals(params)) {
			url = url + "?" + params;
		}
		HttpGet request = new HttpGet(url);
		request.setHeader("User-Agent","Mozilla/5.0 (Windows NT 5.1; rv:8.0) Gecko/20100101 Firefox/8.0");
		try {
			HttpResponse resp = httpclient.execute(request);

			// Only status 200 produces a body, so other statuses and caught I/O errors all return
			// null.
			if (resp.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(resp.getEntity());
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 参数会被转换为JSON实体，但该实体不随GET请求发送
	 */
	public static String requestJson(String url,
			HashMap<String, String> params) {
		String result = null;

		DefaultHttpClient httpclient = createClient();
		HttpGet request = new HttpGet(url);

		HttpEntity entity;
		String jsonObjectStr = GJsonUtil.mapToJson(params);

		try {
			entity = new StringEntity(jsonObjectStr, HTTP.UTF_8);

			((StringEntity) entity).setContentType("application/json");

			// Only the bare GET built above is executed, using the timeouts and UTF-8 default
			// charset from createClient.
			HttpResponse resp = httpclient.execute(request);

			if (resp.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(resp.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Each file becomes one multipart part named after the file's own name, so two files with the
	 * same name give two parts with the same name. Each map entry becomes a text part.
	 */
	public static String uploadFiles(String url, List<File> files,
			HashMap<String, String> params) {
		HttpClient client = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(url);
			MultipartEntity multipartContent = new MultipartEntity();

			for (File curFile : files) {
				FileBody fileBody = new FileBody(
						curFile);
				multipartContent.addPart(curFile.getName(), fileBody);
			}

			if (params != null && !params.isEmpty()) {
				Set<String> keys = params.keySet();
				for (String key : keys) {
					StringBody strBody = new StringBody(
							params.get(key));
					multipartContent.addPart(key, strBody);
				}
			}

			httpPost.setEntity(multipartContent);
			final HttpResponse response = client.execute(httpPost);
			final int statusCode = response.getStatusLine().getStatusCode();
			final HttpEntity entity = response.getEntity();
			if (statusCode == HttpStatus.SC_OK && entity != null) {
				final BufferedReader reader = new BufferedReader(
						new InputStreamReader(entity.getContent()));
				// Only the first line of a 200 response is returned.
				return reader.readLine().toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * 构建post请求对象
	 * 
	 * @param method
	 *            请求方法名
	 * @param sb
	 *            用于签名的请求参数
	 */
	private static HttpPost buildPost(String url, String method,
			StringBuilder sb) {
		HttpPost httpPost = new HttpPost(url);

		// Epoch milliseconds at the moment the request is built.
		String timestamp = String.valueOf((new Date()).getTime());
		// The signature covers exactly the string the caller passes. postEncrypted passes its
		// raw-value string, not the URL-encoded wire form, so both must list keys in the same
		// order.
		String sign = CorytTool.encryptMD5(sb.toString());// 参数完整性校验

		// 与服务器约定的请求头参数
		httpPost.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				30000);
		httpPost.setHeader("Connection", "Keep-Alive");
		httpPost.setHeader(new BasicHeader("appSource",
				"mobile"));
		httpPost.setHeader(new BasicHeader("service", method)); // 服务方法名
		httpPost.setHeader(new BasicHeader("serviceTime", timestamp)); // 请求时间戳
		httpPost.setHeader(new BasicHeader("magicnum",
				"0xSL001")); // 特征码
		httpPost.setHeader(new BasicHeader("sign", sign));
		// 告诉服务器能够接收gzip的压缩包
		httpPost.addHeader("Accept-Encoding", "gzip");

		return httpPost;
	}

	/**
	 * Sets 30-second connect and socket timeouts and UTF-8 as the default content charset. Each
	 * call returns a new client, so connections are not reused across requests.
	 */
	private static DefaultHttpClient createClient() {
		DefaultHttpClient httpclient = new DefaultHttpClient();

		HttpParams params = httpclient.getParams();
		params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
		params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
		params.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, "UTF-8");
		return httpclient;
	}

	/**
	 * requestType 1 sends a GET in which urlMethodName is used as the query string. requestType 2
	 * sends the signed POST with urlMethodName as the service header. The result reaches handler
	 * as a message.
	 */
	public static void requestAsync(int requestType, String url,
			HashMap<String, String> params, HashMap<String, String> encryptMap,
			String urlMethodName, Handler handler) {
		ThreadPoolManager.getInstance()
				.getExecutor()
				.execute(
						new HttpRequestTask(requestType, url, urlMethodName,
								params, encryptMap, handler));
	}

	public static void requestJsonAsync(String url,
			HashMap<String, String> params, Handler handler) {
		ThreadPoolManager.getInstance().getExecutor()
				.execute(new JsonPostTask(url, params, handler));
	}

	public static void uploadFilesAsync(String url, List<File> files,
			HashMap<String, String> params, Handler handler) {
		ThreadPoolManager.getInstance().getExecutor()
				.execute(new UploadTask(url, files, params, handler));
	}

	/**
	 * Packs both parameter maps into one "data" field shaped as "<plain>^<encrypted>". For plain
	 * {a:"x"} and encrypted {b:"y"}, data is "a%3Dx^b=E" and the signed string is "a=x^b=y", where
	 * E is the URL-encoded output of PublicEncyrpty. If a map is null or empty, its half becomes
	 * "NULL" in both strings.
	 */
	static String postEncrypted(String url, HashMap<String, String> params,
			HashMap<String, String> encryptParams, String method) {
		BufferedReader reader = null;
		StringBuffer sb = new StringBuffer();
		HttpPost httpPost = null;

		// strBuilder holds the wire form with URL-encoded values. sbd holds the same keys with raw
		// values for the signature. Both walk the same maps in the same pass, so their key order
		// matches.
		StringBuilder strBuilder = new StringBuilder(); // 准备rsa加密
		StringBuilder sbd = new StringBuilder();

		try {
			DefaultHttpClient httpclient = createClient();
			if (params != null && !params.isEmpty()) {
				Set<String> keys = params.keySet();
				for (String key : keys) {
					strBuilder.append(key).append("=")
							.append(URLEncoder.encode(params.get(key), "UTF-8"))
							.append("&");

					/* 公共参数也加入sbd，进行请求完整性校验 */
					sbd.append(key).append("=").append(params.get(key))
							.append("&");
				}
				strBuilder.deleteCharAt(strBuilder.lastIndexOf("&"));
				// "^" is appended before the trailing "&" is removed, so "a=x&" becomes "a=x&^"
				// and then "a=x^".
				sbd.append("^");
				sbd.deleteCharAt(sbd.lastIndexOf("&"));

				/* 此处用来进行完整性校验 */
				strBuilder.append("^");

			} else {
				strBuilder.append("NULL^");
				sbd.append("NULL^");
			}
			// The trailing "^" is dropped to isolate the plain segment. It is decoded back to raw
			// text here and then re-encoded as a whole below, so its "=" and "&" travel as %3D and
			// %26.
			String encodeString = strBuilder.toString().substring(0,
					strBuilder.length() - 1);
			String encryptString = URLDecoder.decode(encodeString,
					"UTF-8");

			if (encryptParams != null && !encryptParams.isEmpty()) {
				Set<String> keys = encryptParams.keySet();
				for (String key : keys) {
					strBuilder
							.append(key)
							.append("=")
							.append(URLEncoder.encode(CorytTool.PublicEncyrpty(encryptParams.get(key)), "UTF-8"))
							.append("&");

					/* 加密参数值也加入sbd，进行请求完整性校验 */
					sbd.append(key).append("=").append(encryptParams.get(key))
							.append("&");
				}
				strBuilder.deleteCharAt(strBuilder.lastIndexOf("&"));
				sbd.deleteCharAt(sbd.lastIndexOf("&"));
			} else {
				// 此处不为空，只留作参数完整性验证
				strBuilder.append("NULL");
				sbd.append("NULL");
			}
			encryptString = URLEncoder.encode(encryptString,
					"UTF-8");

			// URLEncoder turns any "^" inside a value into %5E, so the only "^" left is the
			// separator and the split gives two parts. urlStr[1] is the encrypted segment or
			// "NULL".
			String[] urlStr = strBuilder.toString().split("\\^");

			String data = encryptString.concat("^").concat(urlStr[1]);
			httpPost = buildPost(url, method, sbd);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("data", data));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					HTTP.UTF_8));

			HttpResponse resp = httpclient.execute(httpPost);

			int status = resp.getStatusLine().getStatusCode();
			SlLog.e("statusCode", "" + status);
			if (status == HttpStatus.SC_OK) {
				InputStream is = resp.getEntity().getContent();

				/* 检验是否支持Gzip压缩，如果支持，则直接解压，不支持则原样返回 */
				Header[] headers = resp.getHeaders("Content-Encoding");

				// Only the first Content-Encoding header is checked; any other encoding value
				// leaves the stream unchanged.
				if (headers.length > 0) {
					Header header = headers[0];
					if (header.getValue().equalsIgnoreCase("gzip")) {
						is = new GZIPInputStream(new BufferedInputStream(is));
					}
				}
				reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
				String str = null;
				// readLine drops line terminators, so a multi-line body comes back joined with no
				// newlines.
				while ((str = reader.readLine()) != null) {
					sb.append(str);
				}
				return sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
