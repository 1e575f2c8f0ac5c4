package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the maker's ad library over several ad vendors. Once it has an activity and a
 * vendor id it is ready: every ad is available, and what would show is logged, not drawn.
 */
public class AdManager {
	public static final AdManager instance = new AdManager();
	private static final String TAG = "AdManager";

	private Activity activity;
	private boolean hasVendor;
	private boolean bannerShown;

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void initAdVender(String ezjoyId, String adtime_site, String admob_pubId) {
		hasVendor = !TextUtils.isEmpty(ezjoyId) || !TextUtils.isEmpty(adtime_site)
				|| !TextUtils.isEmpty(admob_pubId);
	}

	private boolean show(String ad) {
		boolean ready = isFullAdReady();
		if (ready) {
			Log.i(TAG, "showing " + ad);
		}
		return ready;
	}

	private void showBanner(String where) {
		bannerShown |= show("a banner at the " + where);
	}

	public boolean isFullAdReady() {
		return activity != null && hasVendor;
	}

	public boolean hasBannerAvailable(String level) {
		return isFullAdReady();
	}

	public boolean hasInterstitialAvailable(String level) {
		return isFullAdReady();
	}

	public boolean showFullAd() {
		return show("a full-screen ad");
	}

	public void showInterstitial(String level) {
		show("an interstitial for level " + level);
	}

	public void showAdTop() {
		showBanner("top");
	}

	public void showAdBottom() {
		showBanner("bottom");
	}

	public void showBannerAtTop(String level) {
		showBanner("top for level " + level);
	}

	public void showBannerAtBottom(String level) {
		showBanner("bottom for level " + level);
	}

	public boolean isAdShown() {
		return bannerShown;
	}

	public boolean hasBannerShown() {
		return bannerShown;
	}

	public void hideAd() {
		bannerShown = false;
		Log.i(TAG, "hiding the banner");
	}

	public void hideAllBanners() {
		hideAd();
	}
}
