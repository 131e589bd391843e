/*
 * Reads the login from the private preferences file named core. Without a stored uid, getLoginMsg
 * returns null, which callers must handle.
 */
package com.dk.mp.core.sqlite;

import android.content.Context;
import android.content.SharedPreferences;

import com.dk.mp.core.entity.LoginMsg;

public class CoreSharedPreferencesHelper {

	private SharedPreferences preferences;

	public CoreSharedPreferencesHelper(Context context) {
		preferences = context.getSharedPreferences("core", Context.MODE_PRIVATE);
	}

	public LoginMsg getLoginMsg() {
		String uid = preferences.getString("uid", null);
		if (uid == null) {
			return null;
		}
		LoginMsg loginMsg = new LoginMsg();
		loginMsg.setUid(uid);
		return loginMsg;
	}

}
