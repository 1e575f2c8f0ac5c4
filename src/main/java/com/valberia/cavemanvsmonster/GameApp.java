/*
 * Shows a plain "Loading..." text view as the whole screen when the activity is created, and
 * records itself in a static field. clearLoading later detaches that view from its parent, which
 * leaves the content frame empty.
 */
package com.valberia.cavemanvsmonster;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberia.render.GameActivity;

/**
 * The launcher activity: shows a loading view until the engine calls EzAppUtils.clearLoading.
 */
public class GameApp extends GameActivity {
	/**
	 * Set in onCreate and never cleared, so it names the most recently created GameApp.
	 */
	public static GameApp app;

	private TextView loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
		loading = new TextView(this);
		loading.setText("Loading...");
		loading.setTextColor(Color.WHITE);
		loading.setBackgroundColor(Color.rgb(0, 60, 0));
		loading.setGravity(Gravity.CENTER);
		setContentView(loading);
	}

	public void clearLoading() {
		((ViewGroup) loading.getParent()).removeView(loading);
	}
}
