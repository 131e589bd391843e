/*
 * Holds the logged-in user's id as read from shared preferences.
 */
package com.dk.mp.core.entity;

public class LoginMsg {

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
