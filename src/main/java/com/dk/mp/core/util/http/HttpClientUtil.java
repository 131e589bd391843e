/*
 * Sends form POSTs to the rootUrl string resource plus a path and parses replies as JSON. post
 * reads the static context that MyApplication sets, so it needs the application created first. The
 * request runs on a new thread, and the callback always runs on the main thread, with a null body
 * marking failure.
 */
package com.dk.mp.core.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dk.mp.core.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class HttpClientUtil {

	public static Context context;

	// 在子线程POST表单到rootUrl + url，结果回到主线程
	public static void post(final String url, final Map<String, String> params, final RequestCallBack<String> callBack) {
		final String address = context.getString(R.string.rootUrl) + url;
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				String body = null;
				String msg = null;
				try {
					StringBuilder form = new StringBuilder();
					// Pairs are URL-encoded and joined with &, so {userId=a b} gives userId=a+b.
					// HashMap order decides the pair order.
					for (Map.Entry<String, String> entry : params.entrySet()) {
						form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
								.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
					}
					URLConnection conn = new URL(address).openConnection();
					// Asking for output makes the connection send a POST carrying the form.
					conn.setDoOutput(true);
					conn.getOutputStream().write(form.toString().getBytes("UTF-8"));
					// The \A delimiter makes the whole stream one token, and an empty stream
					// yields "". With HttpURLConnection an error status makes getInputStream
					// throw, so it ends in onFailure.
					Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
					body = scanner.hasNext() ? scanner.next() : "";
					scanner.close();
				} catch (Exception e) {
					msg = e.toString();
				}
				final String result = body;
				final String error = msg;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Only a null body means failure, so an empty reply still reaches
						// onSuccess.
						if (result != null) {
							callBack.onSuccess(new ResponseInfo<String>(result));
						} else {
							callBack.onFailure(new HttpException(error), error);
						}
					}
				});
			}
		}.start();
	}

	// 返回内容不是JSON时为null
	public static JSONObject getJSONObject(ResponseInfo<String> responseInfo) {
		try {
			return new JSONObject(responseInfo.result);
		} catch (Exception e) {
			return null;
		}
	}

}
