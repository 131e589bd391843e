/*
 * Shows repair requests in two-line rows: the type on the first line, then place and wished date
 * joined by two spaces; setData replaces all items.
 */
package com.dk.mp.apps.gzbx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dk.mp.apps.gzbx.entity.Gzbx;

import java.util.ArrayList;
import java.util.List;

public class GzbxAdapter extends ArrayAdapter<Gzbx> {

	public GzbxAdapter(Context context, List<Gzbx> list) {
		// simple_list_item_2 has no TextView at its root, so text1 is named for ArrayAdapter to
		// fill. The list is copied so that clear and addAll leave the caller's list alone.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<Gzbx>(list));
	}

	public void setData(List<Gzbx> list) {
		clear();
		addAll(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Gzbx gzbx = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(gzbx.getBxlx());
		((TextView) view.findViewById(android.R.id.text2)).setText(gzbx.getBxdd() + "  " + gzbx.getQwjjrq());
		return view;
	}

}
