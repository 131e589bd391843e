/*
 * Repair evaluation screen whose onCreate only calls the superclass, setting no layout or data.
 */
package com.dk.mp.apps.gzbx;

import android.os.Bundle;

import com.dk.mp.core.activity.MyActivity;

/**
 * 报修评价
 *
 */
public class GzbxPjActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
