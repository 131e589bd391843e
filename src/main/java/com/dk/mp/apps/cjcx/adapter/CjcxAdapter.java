package com.dk.mp.apps.cjcx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.cjcx.entity.Cjcx;

import java.util.List;

public class CjcxAdapter extends BaseAdapter {

	private Context context;
	private List<Cjcx> list;

	public CjcxAdapter(Context context, List<Cjcx> list) {
		this.context = context;
		this.list = list;
	}

	public void setList(List<Cjcx> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Cjcx getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(list.get(position).getXueqi());
		return convertView;
	}

}
