/*
 * A Runnable that, when run, starts a view intent for the stored url, limited to the market
 * package, through the activity that GameActivity last recorded as instance.
 */
package com.valberia.helper;

import android.content.Intent;
import android.net.Uri;

import com.valberia.render.GameActivity;

/**
 * Posted by EzAppUtils.invokeURLOnMarket; opens the url in the market app.
 */
final class InvokeMarketUrlTask implements Runnable {
	private final String url;

	InvokeMarketUrlTask(String url) {
		this.url = url;
	}

	public final void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Naming the package means no other installed viewer can take the url.
		intent.setPackage(EzAppUtils.PACKAGE_GOOGLE_MARKET);
		GameActivity.instance.startActivity(intent);
	}
}
