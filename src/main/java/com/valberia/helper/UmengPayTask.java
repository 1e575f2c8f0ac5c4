/*
 * Carries cash, svrCoin and ruleId from EzAppUtils.umengPay to the UI thread, then passes them in
 * that order to AnalyticsHelper.pay.
 */
package com.valberia.helper;

import analytics.AnalyticsHelper;

final class UmengPayTask implements Runnable {

	private final double svrCoin;
	private final double cash;
	private final int ruleId;

	UmengPayTask(double cash, double svrCoin, int ruleId) {
		this.cash = cash;
		this.svrCoin = svrCoin;
		this.ruleId = ruleId;
	}
	
	public final void run() {
		AnalyticsHelper.pay(this.cash,this.svrCoin, this.ruleId);
	}
}
