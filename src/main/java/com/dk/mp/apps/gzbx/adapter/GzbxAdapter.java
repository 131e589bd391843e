package com.dk.mp.apps.gzbx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.gzbx.entity.Gzbx;

import java.util.List;

/**
 * 报修记录列表：类型，地点和期望解决日期
 */
public class GzbxAdapter extends BaseAdapter {

	private Context context;
	private List<Gzbx> list;

	public GzbxAdapter(Context context, List<Gzbx> list) {
		this.context = context;
		this.list = list;
	}

	public void setData(List<Gzbx> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Gzbx getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		Gzbx gzbx = list.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(gzbx.getBxlx());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(gzbx.getBxdd() + "  " + gzbx.getQwjjrq());
		return convertView;
	}

}
