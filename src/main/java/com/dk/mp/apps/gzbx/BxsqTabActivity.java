/*
 * Hosts the repair lists in tabs, chosen by the "type" extra. "bxsq" sets a title with an add
 * button that opens the new-request form and builds three status tabs. "bxpj" builds two
 * evaluation tabs, and any other value builds no tabs. Each tab is a GzbxListActivity intent
 * carrying its status code `zt`, its label and the type, and setTabs receives the labels and
 * intents as parallel lists.
 */
package com.dk.mp.apps.gzbx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dk.mp.core.view.tab.MyTabActivity;

import java.util.ArrayList;
import java.util.List;

public class BxsqTabActivity extends MyTabActivity{

	private Context mContext;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		type = getIntent().getStringExtra("type");
		
		if("bxsq".equals(type)){
			setTitle("报修申请",true);
			setRightText("新增",new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,BxsqAddActivity.class);
					startActivity(intent);
				}
			});
			initData();
		}else if("bxpj".equals(type)){
			// This branch sets no title of its own, unlike the "bxsq" branch.
			bxpjInitData();
		}
	}
	
	public void initData() {
		List<String> tabList = new ArrayList<String>();
		List<Intent> dataList = new ArrayList<Intent>();
		//第一个未处理
		Intent intent = new Intent(this, GzbxListActivity.class);
		// `zt` is the status code the list screen sends to the server; "title" becomes the heading
		// of the detail page it opens.
		intent.putExtra("zt", "wcl");
		intent.putExtra("title", "未处理");
		intent.putExtra("type", type);
		dataList.add(intent);
		tabList.add("未处理");
		
		Intent intent1 = new Intent(this, GzbxListActivity.class);
		intent1.putExtra("zt", "yth");
		intent1.putExtra("title", "已退回");
		intent1.putExtra("type", type);
		dataList.add(intent1);
		tabList.add("已退回");
		
		Intent intent2 = new Intent(this, GzbxListActivity.class);
		intent2.putExtra("zt", "ycl");
		intent2.putExtra("title", "已处理");
		intent2.putExtra("type", type);
		dataList.add(intent2);
		tabList.add("已处理");

		// Labels and intents pair by index, so label i belongs to intent i and both lists must be
		// filled in the same order.
		setTabs(tabList, dataList);
	}
	
	public void bxpjInitData() {
		List<String> tabList = new ArrayList<String>();
		List<Intent> dataList = new ArrayList<Intent>();
		//第一个未评价
		Intent intent = new Intent(this, GzbxListActivity.class);
		intent.putExtra("zt", "wpj");
		intent.putExtra("title", "未评价");
		intent.putExtra("type", type);
		dataList.add(intent);
		tabList.add("未评价");
		
		Intent intent1 = new Intent(this, GzbxListActivity.class);
		intent1.putExtra("zt", "ypj");
		intent1.putExtra("title", "已评价");
		intent1.putExtra("type", type);
		dataList.add(intent1);
		tabList.add("已评价");
		
		// Same parallel-list rule as initData, with two tabs.
		setTabs(tabList, dataList);
	}

}
