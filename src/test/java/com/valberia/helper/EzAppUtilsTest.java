/*
 * Drives EzAppUtils' static entry points against a GameApp started fresh before every test, and
 * checks the results through Robolectric shadows: started intents, toasts, the latest alert dialog
 * and the package manager. The helpers take the next started intent and click dialog buttons,
 * draining the main looper so that posted work runs first. One test swaps the static
 * Billing.instance and restores it in finally, because later tests share that field.
 */
package com.valberia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Toast;

import billing.Billing;

import com.valberia.cavemanvsmonster.GameApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Calls EzAppUtils as the engine does, once GameApp has started.
 */
@RunWith(RobolectricTestRunner.class)
public class EzAppUtilsTest {
	/**
	 * The package expected on intents meant for the market app.
	 */
	private static final String MARKET = "com.android.vending";
	/**
	 * The store page prefix for this app's package; each test appends the locale it passed, just
	 * as UpdateDialogTask appends it after &hl=.
	 */
	private static final String STORE_PAGE =
			"https://play.google.com/store/apps/details?id=com.valberia.cavemanvsmonster&hl=";

	private GameApp app;

	@Before
	public void startGame() {
		// setup() takes the activity through create, start and resume, so GameActivity.instance
		// and GameApp.app name this activity before any EzAppUtils call.
		app = Robolectric.buildActivity(GameApp.class).setup().get();
	}

	private void assertOpened(String pkg, String url) {
		// getNextStartedActivity consumes the intent, so successive calls check intents in the
		// order they were started, and it gives null once none is left.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
		// A null pkg asserts that no target package was set, as expected for web urls.
		assertEquals(pkg, intent.getPackage());
	}

	private AlertDialog clickOnUpdateDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Idling the main looper runs the click handler and anything it posts before the caller
		// looks for started intents.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void clearLoadingRemovesTheLoadingView() {
		EzAppUtils.clearLoading();
		// The loading text was the only child, so once it is removed the content frame is expected
		// to be empty.
		assertEquals(0, ((ViewGroup) app.findViewById(android.R.id.content)).getChildCount());
	}

	@Test
	public void packageQueriesGiveVersionCodesOrNotExisted() {
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		other.versionCode = 7;
		// Registering the package on the shadow package manager makes lookups find it, and
		// versionCode 7 is the value expected back.
		shadowOf(app.getPackageManager()).installPackage(other);
		assertEquals(7, EzAppUtils.getLocalPackageVerCode("com.example.other"));
		assertTrue(EzAppUtils.isGameInstalled("com.example.other"));
		assertEquals(EzAppUtils.PACKAGE_NOT_EXISTED, EzAppUtils.getLocalPackageVerCode("com.example.absent"));
		// No market package is installed in this environment, so the market check is expected to
		// be false.
		assertFalse(EzAppUtils.isGoogleMarketExisted());
		assertEquals(1, EzAppUtils.getGameVersion());
	}

	@Test
	public void imeiIsTheDeviceIdElseAndroidId() {
		// The phone-state permission is granted first so that the device id may be read at all.
		shadowOf(app.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		// With no device id set, the Android id is expected as the fallback; once a device id is
		// set, it takes precedence.
		assertEquals("a1b2c3", EzAppUtils.getIMEI());
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		assertEquals("356938035643809", EzAppUtils.getIMEI());
	}

	@Test
	public void urlsOpenInTheMarketAppOrOnTheWeb() {
		EzAppUtils.invokeURLOnMarket("market://details?id=com.example.other");
		assertOpened(MARKET, "market://details?id=com.example.other");
		EzAppUtils.invokeURLOnWeb("https://example.com/news");
		// A web url is expected to open with no package set, so any handler may take it.
		assertOpened(null, "https://example.com/news");
		// rate is expected to open its url through the market package, exactly as
		// invokeURLOnMarket does.
		EzAppUtils.rate("market://details?id=com.valberia.cavemanvsmonster");
		assertOpened(MARKET, "market://details?id=com.valberia.cavemanvsmonster");
	}

	@Test
	public void updateOpensTheStorePageInTheMarketOrOnTheWebAndLaterNothing() {
		EzAppUtils.showUpdateDialog("fr", true);
		clickOnUpdateDialog(DialogInterface.BUTTON_POSITIVE);
		// showUpdateDialog("fr", true) with Update is expected to open STORE_PAGE + "fr" in the
		// market, while ("de", false) opens STORE_PAGE + "de" with no package.
		assertOpened(MARKET, STORE_PAGE + "fr");
		EzAppUtils.showUpdateDialog("de", false);
		clickOnUpdateDialog(DialogInterface.BUTTON_POSITIVE);
		assertOpened(null, STORE_PAGE + "de");
		EzAppUtils.showUpdateDialog("en", true);
		// Later is expected to close the dialog and start nothing, so no intent is left queued.
		assertFalse(clickOnUpdateDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void showMsgToastsTheTextBriefly() {
		EzAppUtils.showMsg("Game saved");
		assertEquals("Game saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void shareOffersTheTextInAChooser() {
		EzAppUtils.share("Caveman", "Beat my score!");
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The subject is expected to be the title with "I Love This Game: " in front.
		assertEquals("I Love This Game: Caveman", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Beat my score!", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void freeCoinsHasNoEffect() {
		EzAppUtils.freeCoins();
		assertNull(shadowOf(app).getNextStartedActivity());
		// freeCoins is expected to start no activity and show no toast.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void unpaidPurchaseTellsThePlayer() {
		// The default Billing.instance answers every order false, so this purchase ends in the
		// failure toast.
		EzAppUtils.onIAP(3, 2);
		assertEquals("The purchase was not completed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidPurchaseIsHandedToTheEngine() {
		Billing unpaid = Billing.instance;
		final List<String> orders = new ArrayList<>();
		// The replacement records each order as channel:itemxquantity and pays it; item 3 with
		// quantity 2 on channel 1 gives "1:3x2".
		Billing.instance = new Billing() {
			@Override
			public boolean order(String channel, int itemId, int quantity) {
				orders.add(channel + ":" + itemId + "x" + quantity);
				return true;
			}
		};
		try {
			EzAppUtils.onIAP(3, 2);
		} finally {
			// Restoring the field in finally keeps the paying Billing out of later tests, even if
			// onIAP throws.
			Billing.instance = unpaid;
		}
		// The channel is expected to be "1", the fallback for a package with no channel entry.
		assertEquals(Arrays.asList("1:3x2"), orders);
		assertNull(ShadowToast.getLatestToast());
	}

	/**
	 * Writes a temporary zip holding one mmiap.xml entry with the given text. It returns a context
	 * whose package code path points at that zip, so code that reads the package file through this
	 * context sees the fake archive.
	 */
	private ContextWrapper packageHolding(String mmiap) throws Exception {
		final File apk = File.createTempFile("game", ".apk");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("mmiap.xml"));
			zip.write(mmiap.getBytes());
		}
		return new ContextWrapper(app) {
			@Override
			public ContextWrapper getApplicationContext() {
				// Returning this means code that first calls getApplicationContext still reaches
				// the overridden code path, not the real application's.
				return this;
			}

			@Override
			public String getPackageCodePath() {
				return apk.getPath();
			}
		};
	}

	@Test
	public void channelIsReadFromMmiapXmlElseOne() throws Exception {
		// A channel element is expected to yield its text, and both an archive without one and the
		// real app's package are expected to give "1".
		assertEquals("2200123", ChannelUtil.getChannelId(packageHolding("<data><channel>2200123</channel></data>")));
		assertEquals("1", ChannelUtil.getChannelId(packageHolding("<data></data>")));
		assertEquals("1", ChannelUtil.getChannelId(app));
	}

	@Test
	public void cachePathIsTheCacheFolderEndingWithASlash() {
		// The path is expected to be the absolute cache folder plus a trailing slash, so callers
		// can append file names directly.
		assertEquals(app.getCacheDir().getAbsolutePath() + "/", EzAppUtils.getCachePath());
	}
}
