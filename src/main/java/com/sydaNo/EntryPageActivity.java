package com.sydaNo;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * Launcher screen: Play and More Games, drawn by the layout's EntrySurfaceAnimationView.
 */
public class EntryPageActivity extends Activity {
	private EntrySurfaceAnimationView entryView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The drawing classes read the screen size when the surface is created.
		GameUtil.setScreen(this);
		setContentView(R.layout.entry);
		entryView = findViewById(R.id.entry_view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new player each time: the view stops the old one when its surface is destroyed.
		entryView.BigSound = MediaPlayer.create(this, R.raw.entry_music);
		entryView.PlayBgSound();
	}
}
