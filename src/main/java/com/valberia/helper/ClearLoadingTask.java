/*
 * Runnable that calls GameApp.app.clearLoading; EzAppUtils.clearLoading posts it to the UI thread.
 */
package com.valberia.helper;

import com.valberia.cavemanvsmonster.GameApp;

final class ClearLoadingTask implements Runnable{
	public final void run() {
		GameApp.app.clearLoading();
	}
}
