package com.valberia.helper;

import android.widget.Toast;

import com.valberia.render.GameActivity;

final class ShowToastTask implements Runnable {
	private final String msg;

	ShowToastTask(String str) {
		msg = str;
	}

	public final void run() {
		// 0 equals Toast.LENGTH_SHORT, so the message shows only briefly.
		Toast.makeText(GameActivity.instance, msg, 0)
		.show();
	}
}
