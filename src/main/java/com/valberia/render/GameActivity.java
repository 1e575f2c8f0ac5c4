/*
 * Loads the native game library when the class is first initialised and records each created
 * activity in the static instance. It turns purchase requests into an order on Billing.instance,
 * then reports the result to EzAppUtils: onIAPSuccess for a paid order, showMsg with a failure
 * text otherwise.
 */
package com.valberia.render;

import android.app.Activity;
import android.os.Bundle;

import billing.Billing;

import com.valberia.helper.ChannelUtil;
import com.valberia.helper.EzAppUtils;

/**
 * The game's activity. Loads the engine's native library before any native call of EzAppUtils,
 * and is the instance that EzAppUtils posts its tasks to.
 */
public class GameActivity extends Activity {
	public static GameActivity instance;

	static {
		// A static initialiser runs once per class loading, before any onCreate, so native calls
		// made after start find the library; if the library is absent, loadLibrary throws
		// UnsatisfiedLinkError.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	/**
	 * Orders the item on this package's channel; a paid order is handed to the engine.
	 */
	public void requestPurchaseItem(int itemId, int quantity) {
		// The channel id comes from ChannelUtil for this context, and order answers true only for
		// a paid order.
		if (Billing.instance.order(ChannelUtil.getChannelId(this), itemId, quantity)) {
			EzAppUtils.onIAPSuccess(itemId, quantity);
		} else {
			EzAppUtils.showMsg("The purchase was not completed.");
		}
	}
}
