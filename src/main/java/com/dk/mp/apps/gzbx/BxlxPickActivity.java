/*
 * Lets the user pick a repair type from the bxlx string array, shown in a plain list built in
 * code. The chosen text goes back as the bxlx extra, and the screen finishes at once.
 */
package com.dk.mp.apps.gzbx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dk.mp.core.activity.MyActivity;

public class BxlxPickActivity extends MyActivity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("报修类型");
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.bxlx)));
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("bxlx", (String) parent.getItemAtPosition(position));
		// The result code is 2, not RESULT_OK, and AppTest feeds the form this pick with result
		// code 2.
		setResult(2, data);
		finish();
	}

}
