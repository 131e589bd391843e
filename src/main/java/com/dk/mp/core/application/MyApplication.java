package com.dk.mp.core.application;

import android.app.Application;

import com.dk.mp.core.util.http.HttpClientUtil;

/**
 * 应用入口，把上下文交给HttpClientUtil
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		HttpClientUtil.setContext(this);
	}

}
