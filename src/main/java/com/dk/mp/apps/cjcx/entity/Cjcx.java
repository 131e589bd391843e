/*
 * Holds one term of the grades module: a record id, the term id and the term name shown in the
 * list.
 */
package com.dk.mp.apps.cjcx.entity;

public class Cjcx {

	private String id;
	private String xueqiId;// 学期id
	private String xueqi;// 学期名称

	public void setId(String id) {
		this.id = id;
	}

	public String getXueqiId() {
		return xueqiId;
	}

	public void setXueqiId(String xueqiId) {
		this.xueqiId = xueqiId;
	}

	public String getXueqi() {
		return xueqi;
	}

	public void setXueqi(String xueqi) {
		this.xueqi = xueqi;
	}

}
