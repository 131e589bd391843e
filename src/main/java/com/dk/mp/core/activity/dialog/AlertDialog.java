/*
 * Wraps the platform dialog builder. One form asks for confirmation and, only on 确定, calls the
 * listener with a null view; the other shows a message with one button that just dismisses.
 */
package com.dk.mp.core.activity.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {

	private Context context;

	public AlertDialog(Context context) {
		this.context = context;
	}

	public void show(String title, String msg, final View.OnClickListener listener) {
		new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onClick(null);
					}
				}).setNegativeButton("取消", null).show();
	}

	public void show(String msg, String button) {
		new android.app.AlertDialog.Builder(context).setMessage(msg).setPositiveButton(button, null).show();
	}

}
