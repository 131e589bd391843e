/*
 * Shows a paged list of repair records for the status in the `zt` extra, with pull-to-refresh and
 * load-more. onRefresh resets `pageNo` to 1 and onLoadMore advances it, and both call getData.
 * getData posts the status and page, then on success replaces `mList` (page 1) or appends to it
 * and signals mHander. The handler builds or refreshes the adapter and shows the load-more footer
 * only while pages remain. Tapping a row opens a web detail page for that record.
 */
package com.dk.mp.apps.gzbx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dk.mp.apps.gzbx.adapter.GzbxAdapter;
import com.dk.mp.apps.gzbx.entity.Gzbx;
import com.dk.mp.apps.gzbx.http.HttpUtil;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GzbxListActivity extends MyActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener{
   
	private XListView listView;
	private GzbxAdapter mAdapter;
	
	// 上下文
	private Context mContext;
	private String zt;
	private String title;
	private String type;
	private List<Gzbx> mList = new ArrayList<Gzbx>();
	/**
	 * 1-based page number of the next or current request; `countPage` is the total page count from
	 * the latest reply.
	 */
	private int pageNo = 1;
	private int countPage = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_gzbx_list);
		zt = getIntent().getStringExtra("zt");
		type = getIntent().getStringExtra("type");
		title  = getIntent().getStringExtra("title");
		mContext = this;
		findView();
		onRefresh();
	}
	
	public void findView() {
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
	}


	@Override
	public void onRefresh() {
		if(DeviceUtil.checkNet2(mContext)){
			// The page is reset only after the network check passes; offline, pageNo keeps its
			// last value for the branch below.
			pageNo = 1;
			getData();
		}else{
			listView.stopRefresh();
			// The first page offline gets the full no-network view; after earlier pages have
			// loaded, only a short message shows, so the rows stay visible.
			if (pageNo == 1) {
				setNoWorkNet();
			}else{
				MsgDialog.show(mContext, mContext.getString(R.string.net_no2));
			}
		}
	}
	

	@Override
	public void onLoadMore() {
		// This uses checkNet rather than checkNet2; when it fails, pageNo is not advanced and no
		// request is made.
		if(DeviceUtil.checkNet(mContext)){
			pageNo = pageNo + 1;
			getData();
		}
	}

	@Override
	public void stopLoad() {
		
	}

	@Override
	public void getList() {
		
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items come from the adapter, which exists before any row can be tapped because rows
		// appear only after the success case builds it.
		Gzbx jcxx = mAdapter.getItem(position);
		Intent intent = new Intent(this,HttpWebActivity.class);
    	intent.putExtra("title", title);
    	// The detail URL is the rootUrl string resource plus the path and the record id.
    	intent.putExtra("url", getString(R.string.rootUrl)+"apps/jcxx/detail?id="+jcxx.getId());
    	startActivity(intent);
		
	}

	
	public void getData() {
		showProgressDialog();
		Map<String,String> map = new HashMap<String,String>();
		// The status is sent under the key "type", with the page to fetch.
		map.put("type", zt);
		map.put("pageNo", String.valueOf(pageNo));
		
		HttpClientUtil.post("apps/jcxx/list", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();

				PageMsg page = HttpUtil.getList(responseInfo);
				// The total page count arrives from the page object and is cast to int to compare
				// with pageNo.
				countPage = (int) page.getTotalPages();
				List<Gzbx> list = page.getList();
				// An empty page leaves `mList` untouched and sends -1 to the handler instead of 1.
				if (list.size() > 0) {
					// 刷新时替换数据，加载更多时追加
					if (pageNo == 1) {
						mList.clear();
					}
					mList.addAll(list);
					mHander.sendEmptyMessage(1);
				} else {
					mHander.sendEmptyMessage(-1);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				setErrorDate(null);
			}
		});
	}

	/**
	 * Both cases end the refresh and load-more indicators, so each finished request clears
	 * whichever spinner started it.
	 */
	@SuppressLint("HandlerLeak") private Handler mHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:// 无数据
				// An empty first page shows the no-data view; an empty later page only hides the
				// footer and keeps the rows already shown.
				if (pageNo == 1) {
					setNoDate(null);
				} else {
					listView.hideFooter();
				}
				listView.stopRefresh();
				listView.stopLoadMore();
				break;
			case 1:// 加载数据成功
				if (mAdapter == null) {
					mAdapter = new GzbxAdapter(mContext, mList);
					listView.setAdapter(mAdapter);
				}else{
					mAdapter.setData(mList);
					mAdapter.notifyDataSetChanged();
				}
				// With countPage 3, loading page 2 shows the footer for another load; page 3 hides
				// it.
				if (pageNo >= countPage) {
					listView.hideFooter();
				}else{
					listView.showFooter();
				}
				listView.stopRefresh();
				listView.stopLoadMore();
				break;
			default:
				break;
			}
		}
	};

}
