package com.sellerex.tawabeen.host;

import com.google.common.util.concurrent.MoreExecutors;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Host part: what a device gives the app. Every data source plays (ten seconds long, prepared at
 * once); AsyncTasks run on the calling thread so that a test sees their work done.
 */
public final class Device {

	private Device() {
	}

	public static void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
	}
}
