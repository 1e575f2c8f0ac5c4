/*
 * Runnable that initialises AdManager.instance with GameApp.app; EzAppUtils.initService runs it on
 * the UI thread.
 */
package com.valberia.helper;

import ads.AdManager;

import com.valberia.cavemanvsmonster.GameApp;

final class InitServiceTask implements Runnable {
	public final void run() {
		AdManager.instance.init(GameApp.app);
	}
}
