/*
 * Static entry points for device and package queries, ads, analytics, purchases, sharing and
 * toasts. Calls that touch the UI wrap their arguments in a small Runnable and post it with
 * runOnUiThread on GameActivity.instance, so they return before the work happens. Ad queries
 * instead forward straight to AdManager.instance on the caller's thread. Package lookups go
 * through getLocalPackageVerCode, which turns an absent package into PACKAGE_NOT_EXISTED.
 * GameActivity.instance, or GameApp.app for clearLoading, has to be set before these are called.
 */
package com.valberia.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import ads.AdManager;

import com.valberia.cavemanvsmonster.GameApp;
import com.valberia.render.GameActivity;

public class EzAppUtils {
	/**
	 * Returned in place of a versionCode when the package is not installed; isGoogleMarketExisted
	 * and isGameInstalled compare against it.
	 */
	public final static int PACKAGE_NOT_EXISTED = -1;
	final static String PACKAGE_GOOGLE_MARKET = "com.android.vending";

	private static String getFileNameFromURL(String url) {
		int sIndex = url.lastIndexOf('/') + 1;
		int dIndex = url.indexOf('.', sIndex);
		return dIndex != -1 ? url.substring(sIndex, dIndex)
				: url.substring(sIndex);
	}

	/**
	 * Asks the PackageManager for the installed versionCode. Only NameNotFoundException is mapped
	 * to -1; any other exception propagates.
	 */
	public static int getLocalPackageVerCode(String pkgName) {
		PackageManager manager = GameActivity.instance.getPackageManager();
		try {
			return manager.getPackageInfo(pkgName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return PACKAGE_NOT_EXISTED;
		}
	}

	/**
	 * Falls back to the Settings.Secure ANDROID_ID when the telephony device id is null.
	 */
	public static String getIMEI() {
		TelephonyManager telephonyManager = (TelephonyManager) GameActivity.instance
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		if (imei == null) {
			imei = Settings.Secure.getString(GameActivity.instance.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		return imei;
	}

	public static boolean isGoogleMarketExisted() {
		return (getLocalPackageVerCode(PACKAGE_GOOGLE_MARKET) != PACKAGE_NOT_EXISTED);
	}

	/**
	 * Returns at once and opens the url later on the UI thread; RateTask and the update dialog's
	 * click listener also route through here.
	 */
	public static void invokeURLOnMarket(final String url) {
		GameActivity.instance.runOnUiThread(new InvokeMarketUrlTask(url));

	}

	public static void invokeURLOnWeb(final String url) {
		GameActivity.instance.runOnUiThread(new InvokeWebUrlTask(url));
	}

	/**
	 * Looks up this app's own package, so the result is its installed versionCode.
	 */
	public static int getGameVersion() {
		return getLocalPackageVerCode(GameActivity.instance.getApplication()
				.getPackageName());
	}

	public static boolean isGameInstalled(String packageName) {

		return getLocalPackageVerCode(packageName) != PACKAGE_NOT_EXISTED;
	}

	/**
	 * locale_id and gotoGoogle are handed to UpdateDialogTask, which builds the dialog once it
	 * runs on the UI thread.
	 */
	public static void showUpdateDialog(final String locale_id,
			boolean gotoGoogle) {
		GameActivity.instance.runOnUiThread(new UpdateDialogTask(gotoGoogle,
				locale_id));
	}

	public static void showMsg(String msg) {
		GameActivity.instance.runOnUiThread(new ShowToastTask(msg));
	}

	public static boolean isFullAdReady() {
		return AdManager.instance.isFullAdReady();
	}
	public static boolean isAdShown() {
		return AdManager.instance.isAdShown();
	}
	/**
	 * Starts the chooser directly instead of through runOnUiThread, so it runs on the caller's
	 * thread.
	 */
	public static void share(String app_name, String msg) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "I Love This Game: " + app_name);
		share.putExtra(Intent.EXTRA_TEXT, msg);

		// launch the intent picker
		GameActivity.instance.startActivity(Intent.createChooser(share,
				"Share This Game!"));

	}

	/**
	 * Unlike the other posting methods, this one posts through GameApp.app instead of
	 * GameActivity.instance.
	 */
	public static void clearLoading(){
		GameApp.app.runOnUiThread(new ClearLoadingTask());
	}

	public static void freeCoins() {
		GameActivity.instance.runOnUiThread(new NoOpTask());
	}

	public static void onIAP(final int itemId, final int quantity) {
		GameActivity.instance.runOnUiThread(new PurchaseItemTask(itemId, quantity));
	}

	/**
	 * Implemented in native code, not in Java.
	 */
	public static native boolean onIAPSuccess(final int itemId,
			final int quantity);

	public static void rate(final String appId) {
		GameActivity.instance.runOnUiThread(new RateTask(appId));
	}

	public static void initService(){
		GameActivity.instance.runOnUiThread(new InitServiceTask());
	}

	public static boolean showFullAd() {
		return AdManager.instance.showFullAd();
	}

	public static void showAdBottom(){
		AdManager.instance.showAdBottom();
	}


	public static void showAdTop(){
		AdManager.instance.showAdTop();
	}

	public static void hideAd() {
		AdManager.instance.hideAd();
	}

	/**
	 * Forwarded unchanged and on the calling thread, like the other AdManager calls here.
	 */
	public static void initAdVender(String ezjoyId,String adtime_site,
			String admob_pubId) {
		AdManager.instance.initAdVender(ezjoyId,adtime_site,admob_pubId);
	}
	public static void umengPay(double cash, double svrCoin, int ruleId) {
		GameActivity.instance.runOnUiThread(new UmengPayTask(cash,svrCoin,ruleId));
	}

	public static void umengBuy(String item, int amount, double price) {
		GameActivity.instance.runOnUiThread(new UmengBuyTask(item,amount,price));
	}

	public static void umengMsg(String event) {
		GameActivity.instance.runOnUiThread(new UmengMsgTask(event));
	}
	/**
	 * This two-argument form uses UmengEventTask, which also reports level start, pass and fail
	 * events. The one-argument form sends only a plain event.
	 */
	public static void umengMsg(final String event,final String label) {
		GameActivity.instance.runOnUiThread(new UmengEventTask(event,label));
	}
	public static void hideAllBanners() {		
		AdManager.instance.hideAllBanners();
	}


	public static boolean hasBannerAvailable(String level) {		
		return AdManager.instance.hasBannerAvailable(level);
	}

	public static boolean hasInterstitialAvailable(String level) {		
		return AdManager.instance.hasInterstitialAvailable(level);
	}

	public static void showInterstitial(String level) {		
		AdManager.instance.showInterstitial(level);
	}

	public static boolean hasBannerShown() {
		return AdManager.instance.hasBannerShown();
	}

	public static void showBannerAtTop(String level) {
		AdManager.instance.showBannerAtTop(level);		
	}

	public static void showBannerAtBottom(String level) {
		AdManager.instance.showBannerAtBottom(level);		
	}
	
	public static native String getGameLocalID(String packageName);
	
	/**
	 * Ensures a trailing slash, so ".../cache" becomes ".../cache/" and callers can append a file
	 * name directly.
	 */
	public static String getCachePath(){
		String str= GameActivity.instance.getCacheDir().getAbsolutePath();
		if (!str.endsWith("/")) {
			str = str + "/";
		}
		return str;
	}
}
