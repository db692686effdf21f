package com.sydaNo;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * Game screen: level select and the levels, drawn by the layout's SurfaceAnimationView, with
 * the hidden end-game panel and its back button.
 */
public class ArcheryMasterActivity extends Activity {
	private SurfaceAnimationView gameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameUtil.setScreen(this);
		setContentView(R.layout.game);
		gameView = findViewById(R.id.game_view);
		gameView.setBackToMain(findViewById(R.id.end_game_UI), findViewById(R.id.back_to_button));
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameView.BigSound = MediaPlayer.create(this, R.raw.game_music);
		gameView.PlayBgSound();
	}
}
