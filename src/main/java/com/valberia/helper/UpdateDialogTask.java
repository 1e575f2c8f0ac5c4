/*
 * Builds the store page url from the running package name and the locale id given at construction.
 * It then shows an update prompt: Update hands that url and the gotoGoogle flag to
 * UpdateDialogClickListener, and Later only dismisses the dialog.
 */
package com.valberia.helper;

import android.app.AlertDialog;

import com.valberia.render.GameActivity;

/**
 * Posted by EzAppUtils.showUpdateDialog; offers the game's store page in the player's language.
 */
final class UpdateDialogTask implements Runnable {
	private final boolean gotoGoogle;
	private final String localeId;

	UpdateDialogTask(boolean gotoGoogle, String locale_id) {
		this.gotoGoogle = gotoGoogle;
		this.localeId = locale_id;
	}

	public final void run() {
		// For example, package com.valberia.cavemanvsmonster with locale id "fr" gives
		// ...details?id=com.valberia.cavemanvsmonster&hl=fr; the locale id is appended as given,
		// without encoding.
		String url = "https://play.google.com/store/apps/details?id="
				+ GameActivity.instance.getPackageName() + "&hl=" + localeId;
		new AlertDialog.Builder(GameActivity.instance)
		.setMessage("A new version of the game is available.")
		.setPositiveButton("Update", new UpdateDialogClickListener(this, gotoGoogle, url))
		.setNegativeButton("Later", null)
		.show();
	}
}
