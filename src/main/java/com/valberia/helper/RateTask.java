/*
 * Runnable that opens url through EzAppUtils.invokeURLOnMarket; EzAppUtils.rate passes its appId
 * as this url.
 */
package com.valberia.helper;

final class RateTask implements Runnable {

	private final String url;

	RateTask(String url) {
		this.url = url;
	}

	public final void run() {
		EzAppUtils.invokeURLOnMarket(url);
	}

}
