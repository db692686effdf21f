package com.sydaNo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part in the tests: a surface whose canvas draws into a Bitmap at about a display's
 * refresh rate, the music decoder's media info, touches, and waiting on the wall clock.
 */
class Host extends ShadowSurfaceView.FakeSurfaceHolder {
	private final Bitmap screen = Bitmap.createBitmap((int) GameUtil.w, (int) GameUtil.h, Bitmap.Config.ARGB_8888);
	private volatile Bitmap frame;
	private final SurfaceView view;

	static <T extends Activity> T start(Class<T> activity) {
		for (int music : new int[] { R.raw.entry_music, R.raw.game_music }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.sydaNo/" + music),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		return Robolectric.buildActivity(activity).setup().get();
	}

	/** Creates the view's surface on this (the UI) thread, as the host does. */
	Host(SurfaceView view) {
		this.view = view;
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(this);
		}
	}

	void destroy() {
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(this);
		}
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		return new Canvas(screen);
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		frame = screen.copy(Bitmap.Config.ARGB_8888, false);
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The colour at (x, y) on the last frame posted. */
	int pixel(float x, float y) {
		waitFor(() -> frame != null);
		return frame.getPixel((int) x, (int) y);
	}

	void save(String path) throws IOException {
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Runs the UI thread's messages until the condition holds; the app runs on real time. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out");
	}
}
