/*
 * Checks level 1's ring scoring and bonus arrows, a countdown that lands while the bow is raised
 * again, the save round trip of every Setting field, and how the animation classes time their
 * frames. Scoring and countdown are played through GamePlay's touches against real time. The save
 * and animation checks call GameUtil and the constructors directly.
 */
package com.sydaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest extends GamePlay {

	/** Shoots level 1 (a 100 px target, rings 5 px wide) to land d px below its centre. */
	void shootAt(int d) {
		aimBelowCentre(d);
		shoot();
	}

	@Test
	public void aLandingScoresItsRingAndOnlyTenAndNineEarnAnArrow() {
		open();
		// Level 1 starts with 5 arrows and each shot spends one, so a 10 or a 9 keeps the count at
		// 5.
		host.tap(100, GameUtil.h / 2);
		// On the edge of the bell's circle, width/2/20 = 2 px out: a 10 and one arrow, no bell.
		shootAt(2);
		assertEquals(10, field("score"));
		assertEquals(5, field("arrow_number"));
		// With rings 5 px wide, 7 px lands in the 9 (10 + 9 = 19) and 12 px in the 8 (19 + 8 =
		// 27), which earns no arrow.
		shootAt(7);
		assertEquals(19, field("score"));
		assertEquals(5, field("arrow_number"));
		shootAt(12);
		assertEquals(27, field("score"));
		assertEquals(4, field("arrow_number"));
		assertFalse(played(R.raw.sounds_bell1snd));
	}

	@Test
	public void theCountdownEndingWhileTheBowIsRaisedAgainCancelsTheRaiseAndFiresNothing() {
		open();
		host.tap(100, GameUtil.h / 2);
		aim();
		// Setting state back to 2 acts as the countdown ending mid-raise; the raise must stop with
		// no shot fired and all 5 arrows kept.
		game.state = 2;
		Host.waitFor(() -> game.state2_state == 2);
		assertEquals(2, game.state);
		assertTrue(game.isNextShot);
		assertEquals(5, field("arrow_number"));
	}

	@Test
	public void everyFifthLevelsSaveIsReadBackUnderItsOwnKeys() throws Exception {
		Field[] fields = Setting.class.getFields();
		// The values 1 to 20 are distinct, so a field saved or read under another field's key
		// shows up as a mismatch. Zeroing them before getParams proves the values come back from
		// storage.
		for (int i = 0; i < fields.length; i++) {
			fields[i].setInt(null, i + 1);
		}
		GameUtil.saveParams(RuntimeEnvironment.getApplication());
		for (Field field : fields) {
			field.setInt(null, 0);
		}
		GameUtil.getParams(RuntimeEnvironment.getApplication());
		// The count is fixed at 20, so this fails whenever a Setting field is added or removed.
		assertEquals(20, fields.length);
		for (int i = 0; i < fields.length; i++) {
			assertEquals(fields[i].getName(), i + 1, fields[i].getInt(null));
		}
	}

	/** Two frames held 100 ms each: first frame, hold, advance, then the end or a restart. */
	static void assertFrameTiming(Bitmap first, Bitmap second, boolean repeat, Supplier<Bitmap> nextFrame)
			throws InterruptedException {
		// Early calls return the first frame. After its 100 ms has passed, one more call still
		// returns it and the next call advances.
		assertSame(first, nextFrame.get());
		assertSame(first, nextFrame.get());
		Thread.sleep(150);
		assertSame(first, nextFrame.get());
		assertSame(second, nextFrame.get());
		Thread.sleep(150);
		assertSame(second, nextFrame.get());
		// After the last frame's hold, a repeating animation starts over and a one-shot animation
		// returns null.
		if (repeat) {
			assertSame(first, nextFrame.get());
		} else {
			assertNull(nextFrame.get());
		}
	}

	@Test
	public void animationsHoldEachFrameForItsDurationThenEndOrRestart() throws Exception {
		Bitmap a = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		Bitmap[] frames = { a, b };
		assertFrameTiming(a, b, false, new AnimationDraw(0, 0, frames, 100, false, 2)::nextFrame);
		assertFrameTiming(a, b, true, new AnimationDraw(0, 0, frames, 100, true, 2)::nextFrame);
		SheJianAnimationDraw idleBow = new SheJianAnimationDraw(0, 0, b, 100, 1);
		assertFrameTiming(a, b, false, new SheJianAnimationDraw(0, 0, frames, 100, false, 4)::nextFrame);
		// Each bow animation keeps its own frames when another is made.
		assertSame(b, idleBow.nextFrame());
		assertFrameTiming(a, b, true, new UIAnimationDraw(0, 0, frames, 100, true, 6, 0, 0, 0, 0)::nextFrame);
	}
}
