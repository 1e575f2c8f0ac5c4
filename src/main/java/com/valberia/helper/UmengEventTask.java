/*
 * Sends a labeled analytics event and, for the three level ids, also reports level progress to
 * AnalyticsHelper. EzAppUtils.umengMsg(event, label) posts it to the UI thread.
 */
package com.valberia.helper;

import com.valberia.render.GameActivity;

import analytics.AnalyticsHelper;

final class UmengEventTask implements Runnable {

	private final String eventId;
	private final String label;

	UmengEventTask(String event,String label) {
		this.eventId = event;
		this.label = label;

	}

	public final void run() {
		AnalyticsHelper.onLabeledEvent(GameActivity.instance, this.eventId,this.label);
		// Matching ignores case, so "LEVEL_START" counts too; any other id gets only the labeled
		// event sent above.
		if(this.eventId.equalsIgnoreCase("level_start")){
			AnalyticsHelper.startLevel(label);
		}else if(this.eventId.equalsIgnoreCase("level_pass")){
			AnalyticsHelper.finishLevel(label);
		}else if(this.eventId.equalsIgnoreCase("level_fail")){
			AnalyticsHelper.failLevel(label);
		}

	}
}
