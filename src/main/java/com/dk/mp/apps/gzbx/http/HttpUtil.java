/*
 * Turns a paged repair-request reply into a PageMsg from data.totalPages and the entries of
 * data.list.
 */
package com.dk.mp.apps.gzbx.http;

import com.dk.mp.apps.gzbx.entity.Gzbx;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtil {

	public static PageMsg<Gzbx> getList(ResponseInfo<String> responseInfo) {
		PageMsg<Gzbx> page = new PageMsg<Gzbx>();
		List<Gzbx> list = new ArrayList<Gzbx>();
		// The list is attached before parsing, so the page always has one, even when parsing
		// fails.
		page.setList(list);
		try {
			JSONObject data = HttpClientUtil.getJSONObject(responseInfo).getJSONObject("data");
			page.setTotalPages(data.getLong("totalPages"));
			JSONArray jsonArray = data.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				Gzbx gzbx = new Gzbx();
				gzbx.setId(json.getString("id"));
				gzbx.setBxlx(json.getString("bxlx"));
				gzbx.setBxdd(json.getString("bxdd"));
				gzbx.setQwjjrq(json.getString("qwjjrq"));
				list.add(gzbx);
			}
		} catch (Exception e) {
			// A non-JSON body makes getJSONObject return null, so the next call throws and the
			// page has no entries and totalPages 0. An entry missing a field stops the loop,
			// keeping only the entries before it.
			e.printStackTrace();
		}
		return page;
	}

}
