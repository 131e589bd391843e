/*
 * Base screen of the app: it adds the up arrow and routes it to back(). It also offers a loading
 * dialog and a full-screen message for no network, no data or an error.
 */
package com.dk.mp.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class MyActivity extends Activity {

	private ProgressDialog progressDialog;
	private TextView msgView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActionBar() is null when the theme has no action bar, so screens need a theme that
		// has one.
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	// 标题栏返回
	@Override
	public boolean onNavigateUp() {
		// Going through back() lets a subclass change what the up arrow does by overriding one
		// method.
		back();
		return true;
	}

	public void back() {
		finish();
	}

	public void showProgressDialog() {
		progressDialog = ProgressDialog.show(this, null, "加载中...");
	}

	public void hideProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void setNoWorkNet() {
		showMsg("网络未连接");
	}

	public void setNoDate(String msg) {
		showMsg(msg == null ? "暂无数据" : msg);
	}

	public void setErrorDate(String msg) {
		showMsg(msg == null ? "获取数据失败" : msg);
	}

	// 在内容上方整屏显示提示
	private void showMsg(String msg) {
		// The view is made once and laid over all content with a white background, hiding it;
		// later calls only change the text. The android.R.id.empty id lets it be found from the
		// root view.
		if (msgView == null) {
			msgView = new TextView(this);
			msgView.setId(android.R.id.empty);
			msgView.setGravity(Gravity.CENTER);
			msgView.setBackgroundColor(Color.WHITE);
			addContentView(msgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		msgView.setText(msg);
	}

}
