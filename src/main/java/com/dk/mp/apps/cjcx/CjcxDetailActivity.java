/*
 * Shows one term's grades. It posts the stored user id and the xqid extra to apps/cjcx/detail,
 * turns the reply into HTML with CjcxHttpUtil.getCjcxDetail and renders it in the WebView.
 * HttpClientUtil runs the callbacks on the main thread, and both of them close the progress dialog
 * opened before the request.
 */
package com.dk.mp.apps.cjcx;

import android.os.Bundle;
import android.webkit.WebView;

import com.dk.mp.apps.cjcx.http.CjcxHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.LoginMsg;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

public class CjcxDetailActivity extends MyActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_cjcx_detail);
		setTitle("成绩详情");
		webView = (WebView) findViewById(R.id.webView);

		// When offline, no request is sent and only the 网络未连接 message is shown.
		if (DeviceUtil.checkNet2(this)) {
			getData();
		} else {
			setNoWorkNet();
		}
	}

	public void getData() {
		showProgressDialog();
		LoginMsg loginMsg = new CoreSharedPreferencesHelper(this).getLoginMsg();
		Map<String, String> map = new HashMap<String, String>();
		// A missing login sends an empty userId; a missing xqid extra makes the form encoding in
		// HttpClientUtil.post throw, which ends in onFailure.
		map.put("userId", loginMsg == null ? "" : loginMsg.getUid());
		map.put("xqid", getIntent().getStringExtra("xqid"));

		HttpClientUtil.post("apps/cjcx/detail", map, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				String html = CjcxHttpUtil.getCjcxDetail(responseInfo);
				// Null and empty HTML both count as no data, so a term without grades shows 暂无数据.
				if (html == null || html.length() == 0) {
					setNoDate(null);
				} else {
					webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				setErrorDate(null);
			}
		});
	}

}
