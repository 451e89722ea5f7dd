/*
 * Tests the Broadcast screen against the service that StandIns.start brings up. The first test
 * plays, records until at least 10000 bytes are saved, stops, and compares those bytes with
 * stubs/stream.mp3. The second test checks that a stopped player is released when play starts
 * again, and that destroying the screen mid-recording ends the recorder thread and releases the
 * player. Private fields are read by reflection, so their names must stay as written.
 */
package com.sellerex.tawabeen.UI;

import static com.sellerex.tawabeen.UI.Flow.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.Button;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.host.StandIns;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

	@Before
	public void setUp() throws Exception {
		Device.setUp();
		StandIns.start();
	}

	@Test
	public void playThenRecordSavesTheStream() throws Exception {
		MainScreen main = Flow.mainScreen();
		// Index 2 is the Broadcast tab, registered under the tag "broadcast".
		main.getTabHost().setCurrentTab(2);
		idle();
		Broadcast broadcast = (Broadcast) main.getLocalActivityManager().getActivity("broadcast");
		Button play = (Button) broadcast.findViewById(R.id.btnPlay);
		Button record = (Button) broadcast.findViewById(R.id.btnRecord);
		// Record starts disabled and must become enabled only once playback runs.
		assertFalse(record.isEnabled());

		play.performClick();
		// Idling runs the queued main-thread work, after which the player must be playing and
		// Record enabled.
		idle();
		MediaPlayer player = ReflectionHelpers.getField(broadcast, "player");
		assertTrue(player.isPlaying());
		assertTrue(record.isEnabled());

		File saved = new File(Environment.getExternalStorageDirectory(), "Tawwabeen/tawwabeen_stream.mp3");
		record.performClick();
		// The recorder writes on its own thread, which a looper idle does not wait for, so this
		// loop polls for up to 10 seconds until 10000 bytes are saved.
		long end = System.currentTimeMillis() + 10000;
		while (saved.length() < 10000 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		// The second click stops recording, and it must show the saved toast.
		record.performClick();
		assertEquals("Stream has been saved in Tawwabeen folder", ShadowToast.getTextOfLatestToast());

		// Only the audio: no response header, no metadata blocks (the stand-in puts one after
		// every 8192 bytes for a client that asks).
		byte[] bytes = Files.readAllBytes(saved.toPath());
		byte[] stream = Files.readAllBytes(Paths.get("stubs/stream.mp3"));
		// Only the first 10000 bytes, the amount waited for above, are compared.
		assertArrayEquals(Arrays.copyOf(stream, 10000), Arrays.copyOf(bytes, 10000));
	}

	@Test
	public void stoppedPlayersAndALeftRecordingAreReleased() throws Exception {
		ActivityController<Broadcast> controller = Robolectric.buildActivity(Broadcast.class).setup();
		Broadcast broadcast = controller.get();
		Button play = (Button) broadcast.findViewById(R.id.btnPlay);
		Button record = (Button) broadcast.findViewById(R.id.btnRecord);
		play.performClick();
		idle();
		// The second press stops playback. That player is read before the third press starts a new
		// one, and it must then be in END, that is, released.
		play.performClick();
		MediaPlayer stopped = ReflectionHelpers.getField(broadcast, "player");
		play.performClick();
		idle();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());

		record.performClick();
		// The thread is read right after the click, and the loop waits until recordingStream is
		// set, so the pause and destroy below meet a live recording.
		Thread recorder = ReflectionHelpers.getField(broadcast, "recorderThread");
		while (ReflectionHelpers.getField(broadcast, "recordingStream") == null) {
			Thread.sleep(20);
		}
		// A pause followed by a resume must keep Record enabled.
		controller.pause().resume();
		assertTrue(record.isEnabled());
		MediaPlayer paused = ReflectionHelpers.getField(broadcast, "player");
		// After full teardown, the recorder thread must end within 5 seconds and the player last
		// in use must be released.
		controller.pause().stop().destroy();
		recorder.join(5000);
		assertFalse(recorder.isAlive());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
	}
}
