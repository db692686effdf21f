/*
 * Drives the launcher screen through Robolectric, with Host standing in for its surface and the
 * wall clock. Tests open the screen and wait until the sliding buttons are drawn at the centre.
 * They then press the buttons and check the frame's pixels, the started intents, the rating dialog
 * and the process kill. Play sits at the screen centre and More Games 80 px below it.
 */
package com.sydaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class EntryPageTest {
	/**
	 * Pixel checks compare these exact ARGB values, so any tint or blend at a sampled point fails
	 * the check.
	 */
	static final int BACKGROUND = 0xFF1B2A49, PLAY = 0xFF2E7D32, MORE = 0xFFC75B00;
	private Host host;

	@After
	public void tearDown() {
		// Only tests that wrapped a surface have one to destroy, and destroying it stops that
		// screen's music.
		if (host != null) {
			host.destroy();
		}
	}

	/** The start: the entry screen as a user sees it, saved to target/screens/entry.png. */
	@Test
	public void launchDrawsBackgroundAndSlidesButtonsToCentre() throws Exception {
		openWithButtonsIn();
		float cx = GameUtil.w / 2, cy = GameUtil.h / 2;
		// After the buttons arrive, a further second shows that they stay at the centre rather
		// than passing through it.
		Thread.sleep(1000);
		host.save("target/screens/entry.png");
		// Offsets of 90 px either side of the centre hit both ends of each button, and (5, 5) is
		// bare background.
		assertEquals(PLAY, host.pixel(cx - 90, cy));
		assertEquals(PLAY, host.pixel(cx + 90, cy));
		assertEquals(MORE, host.pixel(cx - 90, cy + 80));
		assertEquals(MORE, host.pixel(cx + 90, cy + 80));
		assertEquals(BACKGROUND, host.pixel(5, 5));
	}

	/**
	 * Returns once Play's left end and More Games' right end show their colours, so callers press
	 * buttons that have finished sliding.
	 */
	private EntryPageActivity openWithButtonsIn() {
		EntryPageActivity activity = Host.start(EntryPageActivity.class);
		host = new Host(activity.findViewById(R.id.entry_view));
		float cx = GameUtil.w / 2, cy = GameUtil.h / 2;
		Host.waitFor(() -> host.pixel(cx - 90, cy) == PLAY && host.pixel(cx + 90, cy + 80) == MORE);
		return activity;
	}

	@Test
	public void playStartsTheGameAndEndsTheProcess() {
		EntryPageActivity activity = openWithButtonsIn();
		// The press alone ends the process, so the kill is awaited before the lift; the game
		// screen is then the next activity started.
		host.touch(MotionEvent.ACTION_DOWN, GameUtil.w / 2, GameUtil.h / 2);
		Host.waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
		host.touch(MotionEvent.ACTION_UP, GameUtil.w / 2, GameUtil.h / 2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArcheryMasterActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void moreGamesAsksForARatingAndOpensTheMarket() throws Exception {
		EntryPageActivity activity = openWithButtonsIn();
		// A press on bare background must open no dialog, even after 300 ms and a drained main
		// looper.
		host.touch(MotionEvent.ACTION_DOWN, 20, 20);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		host.touch(MotionEvent.ACTION_UP, 20, 20);
		host.touch(MotionEvent.ACTION_DOWN, GameUtil.w / 2, GameUtil.h / 2 + 80);
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		host.touch(MotionEvent.ACTION_UP, GameUtil.w / 2, GameUtil.h / 2 + 80);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate me in the market", shadowOf(dialog).getTitle().toString());
		// Accepting the dialog opens this package's market page by a VIEW intent and, unlike Play,
		// keeps the process alive.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.sydaNo", market.getDataString());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void eachScreensMusicPlaysOnResumeAndStopsWithItsSurface() {
		// Host.start registers 1000 ms of media info for both tracks, so each player loads and is
		// already playing once setup returns.
		EntryPageActivity entry = Host.start(EntryPageActivity.class);
		EntrySurfaceAnimationView entryView = entry.findViewById(R.id.entry_view);
		host = new Host(entryView);
		assertTrue(entryView.BigSound.isPlaying());
		host.destroy();
		assertFalse(entryView.BigSound.isPlaying());
		ArcheryMasterActivity game = Host.start(ArcheryMasterActivity.class);
		SurfaceAnimationView gameView = game.findViewById(R.id.game_view);
		host = new Host(gameView);
		assertTrue(gameView.BigSound.isPlaying());
	}

	/** Music that the player cannot load (no media info registered): each screen opens without it. */
	@Test
	public void eachScreenOpensSilentWhenItsMusicCannotLoad() {
		// Built without Host.start, no media info exists, so MediaPlayer.create returns null and
		// both screens must still set up.
		EntryPageActivity entry = Robolectric.buildActivity(EntryPageActivity.class).setup().get();
		assertNull(((EntrySurfaceAnimationView) entry.findViewById(R.id.entry_view)).BigSound);
		ArcheryMasterActivity game = Robolectric.buildActivity(ArcheryMasterActivity.class).setup().get();
		assertNull(((SurfaceAnimationView) game.findViewById(R.id.game_view)).BigSound);
	}
}
