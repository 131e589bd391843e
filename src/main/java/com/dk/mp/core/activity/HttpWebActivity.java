package com.dk.mp.core.activity;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * 以WebView显示extra "url"的页面，标题取extra "title"
 */
public class HttpWebActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

}
