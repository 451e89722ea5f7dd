/*
 * Plays one audio source named by the launching intent, keeping a toggle and a seek bar in step
 * with a MediaPlayer. Every listener is attached before the data source is set, so the prepared
 * callback can enable the toggle and start playback by checking it. From then on, a handler task
 * copies the player position to the seek bar once a second. Drags by the user seek the player,
 * while the task's own progress updates are ignored. On close, the task is removed before the
 * player is released.
 */
package com.sellerex.tawabeen.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sellerex.tawabeen.R;

import java.io.IOException;

/**
 * Plays the "url" extra, a web address or the path of a saved file. The toggle plays and pauses;
 * the seek bar follows the player and seeks it when dragged. The player is released on close.
 */
public class MediaPlayerManager extends Activity {
	private MediaPlayer player;
	private SeekBar seekBar;
	private ToggleButton toggle;
	private final Handler handler = new Handler();
	/**
	 * Re-posts itself every 1000 ms, so it keeps running until onDestroy removes it. It reads the
	 * player on every run.
	 */
	private final Runnable followPlayer = new Runnable() {

		@Override
		public void run() {
			seekBar.setProgress(player.getCurrentPosition());
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayShowHomeEnabled(false);
		setContentView(R.layout.media_manager);
		String url = getIntent().getStringExtra("url");
		((TextView) findViewById(R.id.audioView)).setText(url);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		toggle = (ToggleButton) findViewById(R.id.toggleButton2);
		// Enabled once the player is prepared; checking it then starts playback.
		toggle.setEnabled(false);

		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				// The duration is in milliseconds, the same unit as getCurrentPosition, so
				// progress maps one to one onto position; for example, a three-minute file gives a
				// max of 180000.
				seekBar.setMax(mp.getDuration());
				toggle.setEnabled(true);
				// Checking the toggle fires its listener, which calls start(). That listener is
				// attached below, before prepareAsync, so it is already in place when this runs.
				toggle.setChecked(true);
				handler.post(followPlayer);
			}
		});
		toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					player.start();
				} else {
					player.pause();
				}
			}
		});
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar bar, int progress,
					boolean fromUser) {
				// Without this check, each progress update from followPlayer would make the player
				// seek to the position it already has.
				if (fromUser) {
					player.seekTo(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
			}
		});

		try {
			player.setDataSource(url);
			// Preparation runs asynchronously, and the toggle stays disabled until onPrepared
			// runs.
			player.prepareAsync();
		} catch (IOException e) {
			// If setDataSource throws, prepareAsync is never called, so the toggle stays disabled
			// and nothing plays.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Removing the callback first stops followPlayer from calling getCurrentPosition on a
		// released player.
		handler.removeCallbacks(followPlayer);
		player.release();
		super.onDestroy();
	}
}
