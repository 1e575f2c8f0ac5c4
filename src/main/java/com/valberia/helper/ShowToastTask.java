/*
 * Shows msg as a short Toast on GameActivity.instance from the UI thread, where EzAppUtils.showMsg
 * posts it.
 */
package com.valberia.helper;

import android.widget.Toast;

import com.valberia.render.GameActivity;

final class ShowToastTask implements Runnable {
	private final String msg;

	ShowToastTask(String msg) {
		this.msg = msg;
	}

	public final void run() {
		Toast.makeText(GameActivity.instance, msg, Toast.LENGTH_SHORT)
		.show();
	}
}
