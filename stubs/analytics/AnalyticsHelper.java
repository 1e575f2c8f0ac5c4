package analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service: each call is recorded in the log, under one tag, with the
 * values the service would receive.
 */
public final class AnalyticsHelper {
	private static final String TAG = "Analytics";

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	public static void onLabeledEvent(Context context, String event, String label) {
		Log.i(TAG, "event " + event + " label " + label);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "level start " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "level pass " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "level fail " + level);
	}

	public static void buy(String item, int amount, double price) {
		Log.i(TAG, "buy " + item + " amount " + amount + " price " + price);
	}

	public static void pay(double cash, double coin, int ruleId) {
		Log.i(TAG, "pay cash " + cash + " coin " + coin + " rule " + ruleId);
	}
}
