/*
 * Click handler for the update dialog. It opens url in the market app when openInMarket is set,
 * otherwise in a browser, both through EzAppUtils.
 */
package com.valberia.helper;

import android.content.DialogInterface;

final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

	final UpdateDialogTask parent;
	private final boolean openInMarket;
	private final String url;

	UpdateDialogClickListener(UpdateDialogTask updateDialogTask,
			boolean gotoGoogle, String url) {
		parent = updateDialogTask;
		this.openInMarket = gotoGoogle;
		this.url = url;
	}

	/**
	 * which is ignored, so every button using this listener triggers the same redirect.
	 */
	public final void onClick(DialogInterface dialog, int which) {
			if (openInMarket) {
				EzAppUtils.invokeURLOnMarket(this.url);
			} else {
				EzAppUtils.invokeURLOnWeb(this.url);
			}
	}
}
