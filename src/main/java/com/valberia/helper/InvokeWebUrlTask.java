/*
 * A Runnable that, when run, starts a view intent for the stored url with no target package, so
 * the system picks the app that handles its scheme.
 */
package com.valberia.helper;

import android.content.Intent;
import android.net.Uri;

import com.valberia.render.GameActivity;

/**
 * Posted by EzAppUtils.invokeURLOnWeb; opens the url in the browser.
 */
final class InvokeWebUrlTask implements Runnable {
	private final String url;

	InvokeWebUrlTask(String url) {
		this.url = url;
	}

	public final void run() {
		GameActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
