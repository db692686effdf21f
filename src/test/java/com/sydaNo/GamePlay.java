package com.sydaNo;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Opens the game screen with its surface and plays it by touches, as a user does. */
abstract class GamePlay {
	static final int BLUE = 0xFF29B6F6, GREY = 0xFF9E9E9E, TARGET = 0xFFFFC107, LEVEL5_BACKGROUND = 0xFF2F6A6A;
	ArcheryMasterActivity activity;
	SurfaceAnimationView view;
	DrawRunning game;
	Host host;

	@After
	public void tearDown() {
		if (host != null) {
			host.destroy();
		}
	}

	/** Opens the game screen and waits for its level select, level 1's blue button in place. */
	void open() {
		activity = Host.start(ArcheryMasterActivity.class);
		view = activity.findViewById(R.id.game_view);
		host = new Host(view);
		game = view.getThread();
		Host.waitFor(() -> host.pixel(118, GameUtil.h / 2) == BLUE);
	}

	static void saveLevel5(int score, int arrows) {
		RuntimeEnvironment.getApplication().getSharedPreferences("ArcheryMaster", 0).edit()
				.putInt("level5_score", score).putInt("level5_arrowNumber", arrows).commit();
	}

	UIAnimationDraw levelButton(int level) {
		for (UIAnimationDraw button : new ArrayList<>(game.uiAnimationDraws2)) {
			if (button.level == level) {
				return button;
			}
		}
		throw new AssertionError("no button for level " + level);
	}

	int field(String name) {
		return ReflectionHelpers.getField(game, name);
	}

	/** The score popup on screen, its text the ring, or null. */
	UIAnimationDraw popup() {
		List<UIAnimationDraw> draws = ReflectionHelpers.getField(game, "uiAnimationDraws");
		for (UIAnimationDraw draw : new ArrayList<>(draws)) {
			if (draw.type == 1) {
				return draw;
			}
		}
		return null;
	}

	boolean played(int sound) {
		SoundPool soundPool = ReflectionHelpers.getField(game, "soundPool");
		return shadowOf(soundPool).wasResourcePlayed(sound);
	}

	/** Presses at the rest point, so the aim does not pan, holds until the bow is raised and aimed. */
	void aim() {
		host.touch(MotionEvent.ACTION_DOWN, GameUtil.w / 2, GameUtil.h * 3 / 4);
		Host.waitFor(() -> game.state == 3);
	}

	/**
	 * Pans the aim so that on level 1 the arrow, which lands 2 px below where it leaves the sight,
	 * lands d px below the target's centre.
	 */
	void aimBelowCentre(int d) {
		game.now_offset_y = GameUtil.h / 10 + 2 - d;
	}

	void release() {
		host.touch(MotionEvent.ACTION_UP, GameUtil.w / 2, GameUtil.h * 3 / 4);
	}

	/** Aims, releases, and waits until the next shot is allowed. */
	void shoot() {
		aim();
		release();
		assertFalse(game.isNextShot);
		Host.waitFor(() -> game.isNextShot);
	}

	int adsShown() {
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}
}
