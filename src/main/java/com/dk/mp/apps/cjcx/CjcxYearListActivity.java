/*
 * Shows the terms available for the grade query and opens the detail screen for the tapped one.
 * onCreate binds the ListView, then either calls getData or shows the no-network view. getData
 * posts the stored user id, and the callback parses the reply into the shared `list` field. It
 * then signals mHandler with 1 when there are rows or 0 when there are none. The handler builds or
 * refreshes the adapter, and onItemClick reads the same `list` to pick the term id it passes on.
 */
package com.dk.mp.apps.cjcx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dk.mp.apps.cjcx.adapter.CjcxAdapter;
import com.dk.mp.apps.cjcx.entity.Cjcx;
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
import java.util.List;
import java.util.Map;

public class CjcxYearListActivity extends MyActivity implements AdapterView.OnItemClickListener {

	// 上下文
	private Context mContext;
	//数据源
	private List<Cjcx> list;
	private ListView listView;
	//适配器
	private CjcxAdapter sAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_cjcx);
		setTitle("成绩查询");
		mContext = this;

		findView();
		
		// The network check runs once at creation, so if it fails nothing retries the load on this
		// screen.
		if(DeviceUtil.checkNet2(mContext)){
			getData();
		}else{
			setNoWorkNet();
		}

	}
	
	/**
	 * 初始化ListView
	 */
	public void findView() {
		listView = (ListView) findViewById(R.id.listView);
		listView.setFooterDividersEnabled(false);
		listView.setHeaderDividersEnabled(false);
		listView.setOnItemClickListener(this);
	}


	/**
	 * 获取数据
	 */
	public void getData() {
		showProgressDialog();
		
		CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(mContext);
		LoginMsg loginMsg = helper.getLoginMsg();
		// With no stored login the request still goes out, carrying an empty userId.
		String userId = "";
		if(loginMsg != null){
			userId = loginMsg.getUid();
		}
		Map<String,String> map = new HashMap<String,String>();
		map.put("userId", userId);
		
		HttpClientUtil.post("apps/cjcx/listXueqi", map, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responInfo) {
				// getCjcxList always returns a list, and it is empty when parsing fails, so the
				// size check below cannot hit null.
				list = CjcxHttpUtil.getCjcxList(responInfo);
				if (list.size() > 0) {
					mHandler.sendEmptyMessage(1);
				} else {
					mHandler.sendEmptyMessage(0);
				}
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				// A failed request sends no handler message, so any adapter already on screen
				// keeps its old rows behind the error view.
				setErrorDate(null);
			}
		});
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				setNoDate(null);
				break;
			case 1:
				// The adapter is created on the first successful load only; later loads hand it
				// the new list and notify it instead of replacing it.
				if (sAdapter == null) {
					sAdapter = new CjcxAdapter(mContext, list);
					listView.setAdapter(sAdapter);
				}else{
					sAdapter.setList(list);
					sAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(mContext,CjcxDetailActivity.class);
		// No header views are added to this ListView, so the click position indexes `list`
		// directly.
		intent.putExtra("xqid", list.get(position).getXueqiId());
		startActivity(intent);
	}

}
