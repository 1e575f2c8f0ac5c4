/*
 * Carries item, amount and price from EzAppUtils.umengBuy to the UI thread, then records them with
 * AnalyticsHelper.buy.
 */
package com.valberia.helper;

import analytics.AnalyticsHelper;

final class UmengBuyTask implements Runnable {

	private final String itemId;
	private final int amount;
	private final double price;

	UmengBuyTask(String item, int amount, double price) {
		this.itemId = item;
		this.amount = amount;
		this.price = price;
	}

	public final void run() {
		AnalyticsHelper.buy(this.itemId, amount, price);
	}
	
}
