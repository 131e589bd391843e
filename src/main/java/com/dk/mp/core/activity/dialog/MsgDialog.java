/*
 * Shows the given text as a short toast in the given context.
 */
package com.dk.mp.core.activity.dialog;

import android.content.Context;
import android.widget.Toast;

public class MsgDialog {

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

}
