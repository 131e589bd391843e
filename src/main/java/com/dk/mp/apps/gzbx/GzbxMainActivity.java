/*
 * Entry menu for repair functions. Two tiles open BxsqTabActivity, with type "bxpj" for evaluation
 * lists or "bxsq" for requests. setView hides the third tile, turns the two tile layouts vertical
 * and gives their labels a top margin.
 */
package com.dk.mp.apps.gzbx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;

/**
 * 故障维修
 */
public class GzbxMainActivity extends MyActivity implements View.OnClickListener {
	
	// 上下文
	private Context mContext;
	private RelativeLayout mytroublshooting;
	private RelativeLayout awaiting_approval;
	private LinearLayout addmalfunction;
	private LinearLayout awaiting_approval2;
	private TextView addmalfunction_text;
	private TextView awaiting_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_gzbx_main);
		mContext = this;
		setTitle("故障报修");
		initViews();

		// Both branches call setView, so the network check result does not change this screen.
		if (DeviceUtil.checkNet(mContext)) {

			setView();


		} else {

			setView();

		}
	}

	public void initViews() {
		mytroublshooting = (RelativeLayout) findViewById(R.id.mytroublshooting);
		awaiting_approval = (RelativeLayout) findViewById(R.id.awaiting_approval);
		addmalfunction = (LinearLayout) findViewById(R.id.addmalfunction);
		awaiting_approval2 = (LinearLayout) findViewById(R.id.awaiting_approval2);

		addmalfunction_text = (TextView) findViewById(R.id.addmalfunction_text);
		awaiting_text = (TextView) findViewById(R.id.awaiting_text);

		mytroublshooting.setOnClickListener(this);
		awaiting_approval.setOnClickListener(this);
		addmalfunction.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		if (v.getId() == R.id.mytroublshooting) {
			
		} else if (v.getId() == R.id.awaiting_approval) {
			// "bxpj" makes the tab screen show the not-evaluated and evaluated tabs.
			intent.setClass(mContext,BxsqTabActivity.class);
			intent.putExtra("type", "bxpj");
		} else if (v.getId() == R.id.addmalfunction) {
			// "bxsq" makes the tab screen show the three status tabs and its add button.
			intent.setClass(mContext,BxsqTabActivity.class);
			intent.putExtra("type", "bxsq");
		}
		startActivity(intent);
	}

	public void setView() {
		
		// Hiding this tile also removes its click path from view.
		mytroublshooting.setVisibility(View.GONE);

		awaiting_approval2.setOrientation(LinearLayout.VERTICAL);
		addmalfunction.setOrientation(LinearLayout.VERTICAL);

		// One LayoutParams instance is shared by both labels, and setMargins takes pixels, so the
		// 20 is a raw pixel gap, not a density-scaled one.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 20, 0, 0);
		awaiting_text.setLayoutParams(lp);
		addmalfunction_text.setLayoutParams(lp);

	}

}
