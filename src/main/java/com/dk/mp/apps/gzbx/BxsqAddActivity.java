/*
 * Collects a new repair request, then posts it. Two picker activities supply the repair type and
 * the expected date, and their results arrive in onActivityResult, which stores them in
 * `bxlx`/`qwjjrq` and shows them. Each picker result and each keystroke in the place and content
 * boxes runs checkForm, which colors and enables the submit button only when all four fields are
 * non-empty. Submitting posts the four values and closes the screen on success. Both the hardware
 * back key and the title-bar back ask for confirmation before finishing.
 */
package com.dk.mp.apps.gzbx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 报修申请新增
 */
public class BxsqAddActivity extends MyActivity implements View.OnClickListener {
	
	private Context mContext;
	private LinearLayout date_lin;
	private LinearLayout bxlx_lin;
	private TextView date_txt;
	private TextView bxlx_txt;
	private EditText bxdd;
	private EditText bxnr;
	private Button submit;
	/**
	 * Picked repair type as returned by the type picker; null until one is chosen, and sent as-is
	 * on submit.
	 */
	private String bxlx;
	/**
	 * Expected completion date string from the date picker; null until one is picked.
	 */
	private String qwjjrq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_gzbx_add);
		setTitle("新增");
		mContext=this;
		initView();
	}

	public void initView(){
		date_lin=(LinearLayout) findViewById(R.id.date_lin);
		bxlx_lin=(LinearLayout) findViewById(R.id.bxlx_lin);
		date_txt=(TextView) findViewById(R.id.date_txt);
		bxlx_txt=(TextView) findViewById(R.id.bxlx_txt);
		bxdd=(EditText) findViewById(R.id.bxdd);
		bxnr=(EditText) findViewById(R.id.bxnr);
		submit=(Button) findViewById(R.id.submit);
		
		date_lin.setOnClickListener(this);
		bxlx_lin.setOnClickListener(this);
		submit.setOnClickListener(this);
		bxdd.addTextChangedListener(mWatcher);
		bxnr.addTextChangedListener(mWatcher2);
	
	}
	//根据报修类型，时间，地点，内容是否填写来了更改提交按钮的颜色
	public void dealButtonColor(){
		if(date_txt.getText().length()>0&& bxlx_txt.getText().length() >0 &&bxdd.getText().length()>0&&bxnr.getText().length()>0){
			submit.setBackgroundColor(getResources().getColor(R.color.submit));
		}else{
			submit.setBackgroundColor(getResources().getColor(R.color.nosubmit));
		}
	}

	
	/**
	 * 页面点击
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.date_lin){
			Intent data=new Intent(mContext,DatePickActivity.class);
			// The request codes here (3 for date, 2 for type) are not what onActivityResult
			// switches on; see there.
			startActivityForResult(data, 3);
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		}else if(v.getId() == R.id.bxlx_lin){
			Intent data=new Intent(mContext,BxlxPickActivity.class);
			startActivityForResult(data, 2);
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		}else if(v.getId() == R.id.submit){
			// The typed text is sent without trimming, and the 50/200-character alerts do not
			// block a submit.
			showProgressDialog();
			Map<String,String> map = new HashMap<String,String>();
			map.put("bxlx", bxlx);
			map.put("qwjjrq", qwjjrq);
			map.put("bxdd", bxdd.getText().toString());
			map.put("bxnr", bxnr.getText().toString());
			HttpClientUtil.post("apps/jcxx/add", map, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					hideProgressDialog();
					MsgDialog.show(mContext, "提交成功");
					// The screen closes only after a successful post; on failure it stays open
					// with the form still filled, so the user can resubmit.
					finish();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					hideProgressDialog();
					MsgDialog.show(mContext, "提交失败");
				}
			});
		}		
	}

	
	/**
	 * Returning true for the back key stops the default close, so the activity ends only through
	 * the dialog's confirm action; other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog dialog = new AlertDialog(mContext);
			dialog.show(null, "是否放弃编辑？", new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}


	@Override
	public void back() {
		AlertDialog dialog = new AlertDialog(mContext);
		dialog.show(null, "是否放弃编辑？", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			// The switch is on resultCode, not requestCode, so each picker must finish with result
			// 2 (type) or 3 (date). A cancelled picker returns a code that falls to default, so
			// the earlier value is kept and the null data is never read.
			switch (resultCode) {
	
			case 2:
				bxlx = data.getStringExtra("bxlx");
				bxlx_txt.setText(bxlx);
				checkForm();
				break;
			case 3:
				qwjjrq = data.getStringExtra("qwjjrq");
				date_txt.setText(qwjjrq);
				checkForm();
				break;
			default:
			break;
		}
	}
	
	
	TextWatcher mWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { 
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			checkForm();
			// The alert only warns; the over-long text stays in the field, and the checkForm call
			// above has already run.
			if(s.toString().length() > 50){
				AlertDialog alert = new AlertDialog(mContext);
				alert.show("报修地点不能超过50字？", "确定");
			}
			
		}
	};
	
	TextWatcher mWatcher2=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { 
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			checkForm();
			// Same warning-only behavior as the place box, with a limit of 200 characters for the
			// content.
			if(s.toString().length() > 200){
				AlertDialog alert = new AlertDialog(mContext);
				alert.show("报修内容不能超过200字？", "确定");
			}
			
		}
	};
	
	/**
	 * For example, with a type and date picked and content typed but the place empty, the button
	 * gets the nosubmit color and is disabled until a character is typed in the place box.
	 */
	public void checkForm(){
		if(date_txt.getText().length()>0&& bxlx_txt.getText().toString().length() >0 
				&&bxdd.getText().length()>0&&bxnr.getText().length()>0){
			submit.setBackgroundColor(getResources().getColor(R.color.submit));
			submit.setEnabled(true);
		}else{
			submit.setBackgroundColor(getResources().getColor(R.color.nosubmit));
			submit.setEnabled(false);
		}
	}
		
}
