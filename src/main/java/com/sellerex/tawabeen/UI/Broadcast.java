package com.sellerex.tawabeen.UI;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sellerex.tawabeen.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;

/**
 * Plays the radio stream and, while playing, can record the raw stream bytes to a file.
 */
public class Broadcast extends Activity {
	private static final String RADIO_STATION_URL = "http://stream.example:8449/";
	private MediaPlayer player;
	private Button _play, _record;
	private ProgressBar playSeekBar;
	private boolean isRecording = false;
	private RecorderThread recorderThread;
	private InputStream recordingStream;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.broadcast);
		init();

		// Record starts disabled. It is enabled when play begins and disabled again when play
		// stops.
		_record.setEnabled(false);
		_play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (_play.getText() == "Stop") {

					_play.setText("Play");
					_record.setEnabled(false);
					stopPlaying();
				} else {

					_play.setText("Stop");
					// The player that stopPlaying or onPause left behind is released before a new
					// one takes its place.
					if (player != null)
						player.release();
					initializeMediaPlayer();
					_record.setEnabled(true);
					startPlaying();
				}
			}
		});

		_record.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (_record.getText() == "Stop") {
					_play.setEnabled(true);
					_record.setText("Record");
					Toast.makeText(Broadcast.this,
							"Stream has been saved in Tawwabeen folder",
							Toast.LENGTH_LONG).show();

					stopRecording();
				} else {
					_play.setEnabled(false);
					_record.setText("Stop");
					// Recording runs on its own thread because startRecording blocks on socket
					// reads until it is stopped.
					recorderThread = new RecorderThread();
					recorderThread.start();
				}
			}

		});

	}

	/**
	 * Method to initialize components used in Broadcast class
	 */
	private void init() {
		_play = (Button) findViewById(R.id.btnPlay);
		_record = (Button) findViewById(R.id.btnRecord);
		playSeekBar = (ProgressBar) findViewById(R.id.progressBar1);
		// Secondary progress shows the buffered percent, in the range 0 to 100.
		playSeekBar.setMax(100);
	}

	/**
	 * Shows the ProgressBar, prepares the MediaPlayer asynchronously and
	 * starts playing once it is prepared
	 */

	private void startPlaying() {
		playSeekBar.setVisibility(View.VISIBLE);
		// prepareAsync returns at once. Playback starts in onPrepared, which also enables
		// recording.
		player.prepareAsync();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				player.start();
				_record.setEnabled(true);

			}
		});

	}

	/**
	 * Stops play & also stops recording if on
	 */

	private void stopPlaying() {

		if (player.isPlaying()) {
			player.stop();
			// A released player cannot be reused, so a new one is created immediately.
			player.release();
			initializeMediaPlayer();
		}
		_record.setEnabled(false);
		stopRecording();

	}

	/**
	 * Method to initialize MediaPlayer object with set DataSource to Stream
	 * URL, BufferingUpdateListener to display buffered data on ProgressBar
	 */
	private void initializeMediaPlayer() {
		player = new MediaPlayer();
		try {
			player.setDataSource(RADIO_STATION_URL);
		} catch (IllegalArgumentException e) {

			e.printStackTrace();
		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {

				playSeekBar.setSecondaryProgress(percent);
				// Progress is the position in seconds against a maximum of 100. For example, 90000
				// ms shows as 90.
				int mCurrentPosition = player.getCurrentPosition() / 1000;
				playSeekBar.setProgress(mCurrentPosition);
				Log.i("Buffering", "" + percent);

			}
		});

	}

	/**
	 * Method Used to get Stream URL & make a socket connection. Then stream
	 * data is written on a file in the external storage of the device
	 */
	private void startRecording() {
		BufferedOutputStream writer = null;
		try {
			URL url = new URL(RADIO_STATION_URL);
			// Recording opens its own socket, separate from the MediaPlayer, so the stream is
			// fetched twice while recording.
			Socket socket = new Socket(url.getHost(), url.getPort()); // Connect
																		// to
																		// server

			OutputStream os = socket.getOutputStream();

			String user_agent = "WinampMPEG/5.09";

			// No Icy-MetaData header is sent, so the server interleaves no metadata with the audio
			// bytes that are saved.
			String req = "GET / HTTP/1.0\r\n" + "user-agent: " + user_agent
					+ "\r\n" + "Connection: keep-alive"
					+ "\r\n\r\n";
			os.write(req.getBytes());
			recordingStream = socket.getInputStream();
			// The response header ends at the first blank line; only the audio after it is saved.
			int matched = 0, next;
			while (matched < 4 && (next = recordingStream.read()) != -1) {
				matched = next == "\r\n\r\n".charAt(matched) ? matched + 1 : (next == '\r' ? 1 : 0);
			}
			String FOLDER_PATH = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ "Tawwabeen";
			File folder = new File(FOLDER_PATH);
			if (!folder.exists()) {
				folder.mkdir();

			}

			// The file name is the same every time, so a new recording overwrites the previous
			// one.
			FileOutputStream out = new FileOutputStream(new File(FOLDER_PATH
					+ File.separator + "tawwabeen_stream" + ".mp3"));
			writer = new BufferedOutputStream(out);

			byte[] buffer = new byte[100];
			int read;
			// The loop ends at end of stream or once isRecording turns false.
			while (((read = recordingStream.read(buffer, 0, buffer.length)) != -1) && isRecording) {

				writer.write(buffer, 0, read);
				// Flushing after every 100-byte chunk keeps the file up to date if the thread ends
				// abruptly.
				writer.flush();
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (recordingStream != null)
					recordingStream.close();
				if (writer != null) {
					writer.flush();
					writer.close();
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {

		try {

			super.onPause();
			// Playback stops without a release. The button is reset to Play so the next tap
			// releases this player and creates a new one. A running recording goes on, so its
			// Stop stays usable.
			if (player.isPlaying()) {
				player.stop();
				_play.setText("Play");
				_record.setEnabled(isRecording);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player and a running recording end with the screen.
		stopRecording();
		if (player != null)
			player.release();
	}

	private class RecorderThread extends Thread {
		/**
		 * Method Used to start a new thread and initiate new recording
		 * operation
		 */
		@Override
		public void run() {
			// The flag is set before startRecording so that the read loop's check passes.
			isRecording = true;
			startRecording();
		}
	};

	/**
	 * Method used to Stop recording & closes InputStream
	 */
	private void stopRecording() {
		try {

			// The flag is cleared first. Closing recordingStream then ends a blocked read with an
			// IOException, which startRecording catches.
			isRecording = false;
			if (recordingStream != null)
				recordingStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
