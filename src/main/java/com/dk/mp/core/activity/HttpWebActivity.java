/*
 * Opens the url extra in a full-screen WebView, under the title extra as title.
 */
package com.dk.mp.core.activity;

import android.os.Bundle;
import android.webkit.WebView;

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
