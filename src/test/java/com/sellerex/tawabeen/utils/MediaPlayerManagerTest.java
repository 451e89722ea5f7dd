/*
 * Launches the player screen through ActivityLaunchManager.launchMediaPlayer and checks four
 * things: it shows and plays the given URL, its seek bar spans the media length and follows
 * playback, the toggle button pauses and resumes, and destroying the activity ends the player.
 * Device.setUp makes every data source a ten-second clip prepared at once, which fixes the numbers
 * checked below.
 */
package com.sellerex.tawabeen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.UI.Flow;
import com.sellerex.tawabeen.host.Device;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerManagerTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	@Test
	public void playsTheUrlWithToggleAndFollowingSeekBar() {
		Activity from = Robolectric.setupActivity(Activity.class);
		ActivityLaunchManager.launchMediaPlayer(from, "http://app.bayan-portal.example/bayans/khushu.mp3");
		ActivityController<MediaPlayerManager> controller = Robolectric.buildActivity(
				MediaPlayerManager.class, shadowOf(from).getNextStartedActivity()).setup();
		MediaPlayerManager screen = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		// The player is read by reflection from the screen's "player" field, so its state can be
		// checked directly.
		MediaPlayer player = ReflectionHelpers.getField(screen, "player");
		assertEquals("http://app.bayan-portal.example/bayans/khushu.mp3",
				Flow.text(screen, R.id.audioView));
		assertTrue(player.isPlaying());

		SeekBar seekBar = (SeekBar) screen.findViewById(R.id.seekbar);
		// 10000 is the ten-second duration in milliseconds set by Device.setUp, so the bar's
		// maximum is the media length.
		assertEquals(10000, seekBar.getMax());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// After three seconds of looper time the progress should be about 3000 ms. Dividing by
		// 1000 compares whole seconds, so a few milliseconds of drift between bar and player do
		// not fail the check.
		assertEquals(3, seekBar.getProgress() / 1000);
		assertEquals(player.getCurrentPosition() / 1000, seekBar.getProgress() / 1000);

		screen.findViewById(R.id.toggleButton2).performClick();
		assertFalse(player.isPlaying());
		screen.findViewById(R.id.toggleButton2).performClick();
		assertTrue(player.isPlaying());

		// Pause, stop and destroy run in lifecycle order, and the END state afterwards shows the
		// player was released along the way.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
