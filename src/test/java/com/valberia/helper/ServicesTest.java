/*
 * Exercises the ad and analytics entry points of EzAppUtils on a freshly started GameApp.
 * AdManager.instance keeps its activity, vendor flag and banner flag from test to test.
 * Name-ascending order runs adsAreReadyOnlyOnceTheServiceHasAVendor first, while no vendor is set
 * yet. Analytics calls are read back from the log under the tag Analytics, and ad displays under
 * the tag AdManager.
 */
package com.valberia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valberia.cavemanvsmonster.GameApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The ad and analytics calls of EzAppUtils. The ad service lives as long as the process, so the
 * test of its state before initialisation runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServicesTest {
	@Before
	public void startGame() {
		// Started before every test so that GameActivity.instance is set before EzAppUtils is
		// called.
		Robolectric.buildActivity(GameApp.class).setup();
	}

	private void initAds() {
		EzAppUtils.initService();
		// Only the site id is non-empty, which is enough, because a vendor counts as set when any
		// of the three ids is non-empty.
		EzAppUtils.initAdVender("", "site-7", "");
	}

	@Test
	public void adsAreReadyOnlyOnceTheServiceHasAVendor() {
		// Before initService, a top banner is expected not to mark an ad as shown, and a full ad
		// is expected to fail.
		EzAppUtils.showAdTop();
		assertFalse(EzAppUtils.isAdShown());
		assertFalse(EzAppUtils.showFullAd());
		EzAppUtils.initService();
		// Three empty ids set no vendor, so nothing is expected to be ready even after
		// initService.
		EzAppUtils.initAdVender("", "", "");
		assertFalse(EzAppUtils.isFullAdReady());
		assertFalse(EzAppUtils.hasBannerAvailable("1"));
		assertFalse(EzAppUtils.hasInterstitialAvailable("1"));
		initAds();
		assertTrue(EzAppUtils.isFullAdReady());
		assertTrue(EzAppUtils.hasBannerAvailable("1"));
		assertTrue(EzAppUtils.hasInterstitialAvailable("1"));
	}

	@Test
	public void analyticsRecordsEachEventWithLevelsTracked() {
		EzAppUtils.umengMsg("open_shop");
		// As the expected list shows, "Level_Start" with label 3 logs the labelled event and then
		// "level start 3". Start, pass and fail are thus recognised regardless of letter case,
		// while level_quit gets only the labelled event.
		EzAppUtils.umengMsg("Level_Start", "3");
		EzAppUtils.umengMsg("level_PASS", "3");
		EzAppUtils.umengMsg("LEVEL_FAIL", "4");
		EzAppUtils.umengMsg("level_quit", "4");
		EzAppUtils.umengBuy("sword", 2, 0.99);
		// A coin count of 500 is logged as 500.0 because AnalyticsHelper.pay takes it as a double.
		EzAppUtils.umengPay(4.99, 500, 7);
		List<String> recorded = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			recorded.add(item.msg);
		}
		assertEquals(Arrays.asList("event open_shop",
				"event Level_Start label 3", "level start 3",
				"event level_PASS label 3", "level pass 3",
				"event LEVEL_FAIL label 4", "level fail 4",
				"event level_quit label 4",
				"buy sword amount 2 price 0.99",
				"pay cash 4.99 coin 500.0 rule 7"), recorded);
	}

	@Test
	public void bannersShowAndHide() {
		initAds();
		EzAppUtils.showAdBottom();
		assertTrue(EzAppUtils.isAdShown());
		EzAppUtils.hideAd();
		// hideAd clears the shown flag, and a later banner sets it again.
		assertFalse(EzAppUtils.hasBannerShown());
		EzAppUtils.showBannerAtTop("2");
		assertTrue(EzAppUtils.hasBannerShown());
		EzAppUtils.hideAllBanners();
		assertFalse(EzAppUtils.isAdShown());
	}

	@Test
	public void fullScreenAdsShow() {
		initAds();
		assertTrue(EzAppUtils.showFullAd());
		EzAppUtils.showInterstitial("5");
		// Two entries are expected, one per display, since readying the ads writes nothing under
		// that tag.
		assertEquals(2, ShadowLog.getLogsForTag("AdManager").size());
	}
}
