/*
 * Lists terms by name and lets setList replace the whole content.
 */
package com.dk.mp.apps.cjcx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dk.mp.apps.cjcx.entity.Cjcx;

import java.util.ArrayList;
import java.util.List;

public class CjcxAdapter extends ArrayAdapter<Cjcx> {

	public CjcxAdapter(Context context, List<Cjcx> list) {
		// The list is copied because clear and addAll change the backing list, which would
		// otherwise alter the caller's list or throw on a fixed-size one.
		super(context, android.R.layout.simple_list_item_1, new ArrayList<Cjcx>(list));
	}

	public void setList(List<Cjcx> list) {
		clear();
		addAll(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) super.getView(position, convertView, parent);
		textView.setText(getItem(position).getXueqi());
		return textView;
	}

}
