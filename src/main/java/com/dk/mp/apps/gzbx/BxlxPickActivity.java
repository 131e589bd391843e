package com.dk.mp.apps.gzbx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dk.mp.core.activity.MyActivity;

/**
 * 选择报修类型，resultCode 2 返回 bxlx
 */
public class BxlxPickActivity extends MyActivity implements AdapterView.OnItemClickListener {

	private String[] bxlxs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("报修类型");
		bxlxs = getResources().getStringArray(R.array.bxlx);
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, bxlxs));
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("bxlx", bxlxs[position]);
		setResult(2, data);
		finish();
	}

}
