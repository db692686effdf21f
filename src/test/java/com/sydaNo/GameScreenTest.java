/*
 * Plays the game screen by touches on a Host surface. It covers level select and level 5's save,
 * starting a level, a scored shot and its popup, the countdown firing, finishing levels 4 and 5,
 * game over, and the end-game panel. Tests open through GamePlay.open and read the running game's
 * fields while it runs on real time. Setting's fields are static, so a value one test writes is
 * still there when it is next read.
 */
package com.sydaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends GamePlay {
	@Test
	public void levelSelectShowsReachedLevelsInBlueWithTheirSaveAndADragScrollsIt() {
		// Level 5 reached with 12 points and 7 arrows: x 198 turns blue and x 278 stays grey.
		saveLevel5(12, 7);
		open();
		float y = GameUtil.h / 2;
		Host.waitFor(() -> host.pixel(198, y) == BLUE && host.pixel(278, y) == GREY);
		assertEquals(12, levelButton(5).score);
		assertEquals(7, levelButton(5).bownumber);
		// An 80 px drag to the left moves the blue button from 198 to 118 and must not start a
		// level.
		host.touch(MotionEvent.ACTION_DOWN, 200, y + 150);
		host.touch(MotionEvent.ACTION_MOVE, 120, y + 150);
		host.touch(MotionEvent.ACTION_UP, 120, y + 150);
		Host.waitFor(() -> host.pixel(118, y) == BLUE && host.pixel(198, y) == GREY);
		assertFalse(game.isGameStart);
	}

	@Test
	public void aPressOnAReachedLevelStartsItWithItsSaveAndOnAGreyLevelNothing() throws Exception {
		saveLevel5(12, 7);
		open();
		float y = GameUtil.h / 2;
		// A grey button starts nothing, even after 200 ms; the blue one at 180 starts level 5 with
		// its saved 12 points and 7 arrows.
		host.tap(260, y);
		Thread.sleep(200);
		assertFalse(game.isGameStart);
		host.tap(180, y);
		assertTrue(game.isGameStart);
		assertEquals(5, field("gameLevel"));
		assertEquals(12, field("score"));
		assertEquals(7, field("arrow_number"));
		assertEquals(3, field("level_totalArrowNumber"));
		Host.waitFor(() -> host.pixel(GameUtil.w / 2 - 30, y) == TARGET && host.pixel(5, 100) == LEVEL5_BACKGROUND);
	}

	@Test
	public void aCentreShotScoresTenAndTwoArrowsAndTheNextShotWaitsForThePopup() throws Exception {
		open();
		host.tap(100, GameUtil.h / 2);
		// Offset 0 lands inside the bell's circle, so the 10 rings the bell and pays two arrows: 5
		// - 1 + 2 = 6.
		aimBelowCentre(0);
		aim();
		assertTrue(played(R.raw.sounds_bowdraw2snd));
		release();
		Host.waitFor(() -> popup() != null && popup().y == GameUtil.h / 2);
		assertEquals("10", popup().itStr);
		assertEquals(6, field("arrow_number"));
		assertEquals(10, field("score"));
		assertTrue(played(R.raw.sounds_bowrelease3snd));
		assertTrue(played(R.raw.sounds_bell1snd));
		assertTrue(played(R.raw.sounds_impact));
		// The popup still holds at mid-screen 300 ms later and blocks the next shot until it is
		// gone.
		Thread.sleep(300);
		assertEquals(GameUtil.h / 2, popup().y, 0);
		assertFalse(game.isNextShot);
		Host.waitFor(() -> game.isNextShot);
		assertTrue(popup() == null);
	}

	@Test
	public void theAimedBowFiresByItselfWhenTheCountdownRunsOut() {
		open();
		host.tap(100, GameUtil.h / 2);
		aim();
		List<String> shown = new ArrayList<>();
		Host.waitFor(() -> {
			shown.add(ReflectionHelpers.getField(game, "timeText"));
			return field("arrow_number") == 4;
		});
		// Every sampled countdown text must read 10.0, or one digit, a point and two digits, such
		// as 7.45.
		Pattern countdown = Pattern.compile("10\\.0|\\d\\.\\d\\d");
		for (String text : shown) {
			assertTrue(text, countdown.matcher(text).matches());
		}
		Host.waitFor(() -> popup() != null);
	}

	@Test
	public void afterThreeShotsNextStageStartsTheNextLevelAndAFifthLevelIsSaved() {
		open();
		// GameBegin(level, score, arrows) skips the level select: level 4, no points, 5 arrows.
		game.GameBegin(4, 0, 5);
		// Level 4's target centre is 1 px below where each arrow lands: ring 10 a shot, and on the
		// edge of the bell's circle one bonus arrow.
		shoot();
		shoot();
		shoot();
		Host.waitFor(() -> game.allUiSetDone);
		// Level 4 is not a fifth level, so its panel shows no ad. The button 60 px below centre
		// opens level 5 and saves 30 points and 5 arrows (5 - 3 + 3).
		assertEquals(0, adsShown());
		host.tap(GameUtil.w / 2, GameUtil.h / 2 + 60);
		assertEquals(5, field("gameLevel"));
		assertEquals(30, Setting.level5_score);
		assertEquals(5, Setting.level5_arrowNumber);
		host.destroy();
		// Zeroed in memory, so the reopened button's 5 can only come from saved preferences.
		Setting.level5_arrowNumber = 0;
		open();
		Host.waitFor(() -> host.pixel(198, GameUtil.h / 2) == BLUE);
		assertEquals(30, levelButton(5).score);
		assertEquals(5, levelButton(5).bownumber);
	}

	@Test
	public void everyFifthLevelsNextStagePanelShowsTheInterstitialOnceAndLoadsTheNext() throws Exception {
		open();
		game.GameBegin(5, 0, 5);
		shoot();
		shoot();
		shoot();
		Host.waitFor(() -> game.allUiSetDone && adsShown() > 0);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// Still one show 300 ms later, and isCanShowAd is set again for the next ad.
		assertEquals(1, adsShown());
		assertTrue(view.isCanShowAd);
	}

	@Test
	public void aLandingThatLeavesNoArrowsEndsTheGameAndATapOpensTheEntry() {
		open();
		game.GameBegin(1, 0, 1);
		// The only arrow landing 60 px low scores 0 and leaves none, which ends the game. The
		// panel's button then opens the entry screen and ends the process.
		aimBelowCentre(60);
		aim();
		release();
		Host.waitFor(() -> game.allUiSetDone);
		assertEquals("0", popup().itStr);
		assertTrue(game.isGameOver);
		Host.waitFor(() -> adsShown() == 1);
		host.tap(GameUtil.w / 2, GameUtil.h / 2 + 60);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(EntryPageActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void theEndGamePanelStartsHiddenAndItsBackButtonEndsTheProcess() {
		activity = Host.start(ArcheryMasterActivity.class);
		// Before any play the panel is hidden, and its back button alone ends the process.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.end_game_UI).getVisibility());
		activity.findViewById(R.id.back_to_button).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
