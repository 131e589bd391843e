/*
 * Holds one page of results of any type together with the total page count reported by the server.
 */
package com.dk.mp.core.entity;

import java.util.List;

public class PageMsg<T> {

	private List<T> list;
	private long totalPages;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public long getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(long totalPages) {
		this.totalPages = totalPages;
	}

}
