/*
 * Holds one listed repair request: its id, type (bxlx), place (bxdd) and wished solving date
 * (qwjjrq), all as strings.
 */
package com.dk.mp.apps.gzbx.entity;

public class Gzbx {

	private String id;
	private String bxlx;// 报修类型
	private String bxdd;// 报修地点
	private String qwjjrq;// 期望解决日期

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBxlx() {
		return bxlx;
	}

	public void setBxlx(String bxlx) {
		this.bxlx = bxlx;
	}

	public String getBxdd() {
		return bxdd;
	}

	public void setBxdd(String bxdd) {
		this.bxdd = bxdd;
	}

	public String getQwjjrq() {
		return qwjjrq;
	}

	public void setQwjjrq(String qwjjrq) {
		this.qwjjrq = qwjjrq;
	}

}
