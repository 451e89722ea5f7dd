package com.sellerex.tawabeen.UI;

import static com.sellerex.tawabeen.UI.Flow.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.Button;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.host.StandIns;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
		main.getTabHost().setCurrentTab(2);
		idle();
		Broadcast broadcast = (Broadcast) main.getLocalActivityManager().getActivity("broadcast");
		Button play = (Button) broadcast.findViewById(R.id.btnPlay);
		Button record = (Button) broadcast.findViewById(R.id.btnRecord);
		assertFalse(record.isEnabled());

		play.performClick();
		idle();
		MediaPlayer player = ReflectionHelpers.getField(broadcast, "player");
		assertTrue(player.isPlaying());
		assertTrue(record.isEnabled());

		File saved = new File(Environment.getExternalStorageDirectory(), "Tawwabeen/tawwabeen_stream.mp3");
		record.performClick();
		long end = System.currentTimeMillis() + 10000;
		while (saved.length() < 2000 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		record.performClick();
		assertEquals("Stream has been saved in Tawwabeen folder", ShadowToast.getTextOfLatestToast());

		byte[] bytes = Files.readAllBytes(saved.toPath());
		String header = "ICY 200 OK\r\n";
		assertEquals(header, new String(bytes, 0, header.length(), StandardCharsets.US_ASCII));
		int audio = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("\r\n\r\n") + 4;
		byte[] stream = Files.readAllBytes(Paths.get("stubs/stream.mp3"));
		assertArrayEquals(Arrays.copyOf(stream, 1000), Arrays.copyOfRange(bytes, audio, audio + 1000));
	}
}
