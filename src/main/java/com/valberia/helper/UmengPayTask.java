package com.valberia.helper;

import analytics.AnalyticsHelper;

final class UmengPayTask implements Runnable {

	private final double quantity;
	private final double cash;
	private final int ruleId;

	/**
	 * svrCoin is stored as quantity and passed as the second argument of AnalyticsHelper.pay.
	 */
	UmengPayTask(double cash, double svrCoin, int ruleId) {
		this.cash = cash;
		this.quantity = svrCoin;
		this.ruleId = ruleId;
	}
	
	public final void run() {
		AnalyticsHelper.pay(this.cash,this.quantity, this.ruleId);
	}
}
