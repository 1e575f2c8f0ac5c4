/*
 * Resolves the launcher intent for the game's package and starts GameApp with it. It then checks
 * that GameActivity.instance and GameApp.app both name the new activity and that the first content
 * child shows the loading text. It also checks that onIAPSuccess answers true right after start.
 * Since GameActivity's static initialiser loads the native library, this test only passes where
 * that library can be loaded.
 */
package com.valberia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberia.cavemanvsmonster.GameApp;
import com.valberia.render.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: this class alone is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAppStartTest {
	@Test
	public void launcherStartsGameAppShowingLoadingWithTheEngineLoaded() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.valberia.cavemanvsmonster");
		GameApp app = Robolectric.buildActivity(GameApp.class, launch).setup().get();
		assertSame(app, GameActivity.instance);
		assertSame(app, GameApp.app);
		ViewGroup content = app.findViewById(android.R.id.content);
		assertEquals("Loading...", ((TextView) content.getChildAt(0)).getText().toString());
		assertTrue(EzAppUtils.onIAPSuccess(1, 1));
	}
}
