/*
 * Turns server JSON replies for the grade query into values for the screens. getCjcxList maps each
 * element of the "data" array to a Cjcx term, and getCjcxDetail returns the "data" field as a raw
 * string. Both methods catch every exception and return whatever they had built before the error.
 */
package com.dk.mp.apps.cjcx.http;

import com.dk.mp.apps.cjcx.entity.Cjcx;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CjcxHttpUtil {
	
	/**
	 * 获取学期列表
	 */
	public static List<Cjcx> getCjcxList(ResponseInfo<String> responseInfo) {
		List<Cjcx> list = new ArrayList<Cjcx>();
		try {
			JSONObject jsonObject = HttpClientUtil.getJSONObject(responseInfo);
			if (jsonObject != null) {
				JSONArray jsonArray = jsonObject.optJSONArray("data");
				// If "data" is absent, optJSONArray gives null, and the length call throws into
				// the catch. A malformed element also stops the loop, so only the terms parsed
				// before it are returned.
				for (int i = 0; i < jsonArray.length(); i++) {
					Cjcx cjcx = new Cjcx();
					JSONObject json = jsonArray.getJSONObject(i);
					cjcx.setId(json.getString("id"));
					// One "id" value fills both the entity id and the term id that the list screen
					// passes to the detail screen.
					cjcx.setXueqiId(json.getString("id"));
					cjcx.setXueqi(json.getString("name"));
					
					list.add(cjcx);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 获取成绩详情
	 */
	public static String getCjcxDetail(ResponseInfo<String> responseInfo) {
		String cjcx = null;
		try {
			JSONObject jsonObject = HttpClientUtil.getJSONObject(responseInfo);
			if (jsonObject != null) {
				// optString yields an empty string when "data" is missing, so null comes back only
				// for a null JSON object or a thrown exception.
				cjcx = jsonObject.optString("data");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cjcx;
	}	

}
