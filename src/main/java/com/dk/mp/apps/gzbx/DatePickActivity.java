/*
 * Returns the date set in the layout's DatePicker as the qwjjrq extra, with result code 3, when ok
 * is pressed.
 */
package com.dk.mp.apps.gzbx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.dk.mp.core.activity.MyActivity;

import java.util.Locale;

public class DatePickActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_gzbx_date);
		setTitle("期望解决日期");
		final DatePicker datePicker = (DatePicker) findViewById(R.id.datePicker);
		findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				// DatePicker months start at 0, hence the +1. %02d pads, so month index 0 and day
				// 7 give -01-07, and Locale.CHINA keeps ASCII digits whatever the default locale.
				data.putExtra("qwjjrq", String.format(Locale.CHINA, "%d-%02d-%02d", datePicker.getYear(),
						datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
				setResult(3, data);
				finish();
			}
		});
	}

}
