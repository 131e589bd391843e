/*
 * Hands the application context to HttpClientUtil at start-up, before any screen can post a
 * request.
 */
package com.dk.mp.core.application;

import android.app.Application;

import com.dk.mp.core.util.http.HttpClientUtil;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		HttpClientUtil.context = this;
	}

}
