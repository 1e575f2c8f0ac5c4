/*
 * Sends an unlabeled analytics event with GameActivity.instance as context; the one-argument
 * EzAppUtils.umengMsg posts it to the UI thread.
 */
package com.valberia.helper;

import com.valberia.render.GameActivity;

import analytics.AnalyticsHelper;

final class UmengMsgTask implements Runnable {

	private final String eventId;

	UmengMsgTask(String event) {
		this.eventId = event;
	}

	public final void run() {
		AnalyticsHelper.onEvent(GameActivity.instance, this.eventId);
	}
}
