/*
 * Holds an item id and quantity and, once EzAppUtils.onIAP posts it to the UI thread, asks
 * GameActivity.instance to start that purchase.
 */
package com.valberia.helper;

import com.valberia.render.GameActivity;

final class PurchaseItemTask implements Runnable {

	private final int quantity;
	private final int itemId;

	PurchaseItemTask(int itemId, int quantity) {
		this.itemId = itemId;
		this.quantity = quantity;
	}
	
	public final void run() {
		GameActivity.instance.requestPurchaseItem(itemId, quantity);
	}
	
}
