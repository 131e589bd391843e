/*
 * Base for tab screens. The bar title stays hidden until setTitle(title, back) shows it, up
 * finishes the screen, and setRightText puts clickable text at the bar's end. setTabs adds one tab
 * per label, each opening the intent at the same index.
 */
package com.dk.mp.core.view.tab;

import android.app.ActionBar;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.List;

public class MyTabActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public boolean onNavigateUp() {
		finish();
		return true;
	}

	public void setTitle(String title, boolean back) {
		setTitle(title);
		getActionBar().setDisplayShowTitleEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(back);
	}

	public void setRightText(String text, View.OnClickListener listener) {
		TextView textView = new TextView(this);
		textView.setText(text);
		textView.setOnClickListener(listener);
		getActionBar().setCustomView(textView, new ActionBar.LayoutParams(Gravity.END));
		getActionBar().setDisplayShowCustomEnabled(true);
	}

	public void setTabs(List<String> tabList, List<Intent> dataList) {
		TabHost tabHost = getTabHost();
		for (int i = 0; i < tabList.size(); i++) {
			// Each label is also the tab's tag, so tabs are found by label. dataList needs at
			// least as many entries as tabList, or get(i) throws.
			tabHost.addTab(tabHost.newTabSpec(tabList.get(i)).setIndicator(tabList.get(i)).setContent(dataList.get(i)));
		}
	}

}
