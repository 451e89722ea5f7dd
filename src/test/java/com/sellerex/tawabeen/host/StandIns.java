package com.sellerex.tawabeen.host;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Host part: runs stubs/server.py, the web service's and radio stream's stand-in, for the tests
 * that use them; it is stopped when the tests end, or by a test that needs it gone.
 */
public final class StandIns {
	private static Process server;

	private StandIns() {
	}

	public static void start() throws Exception {
		if (server != null && server.isAlive()) {
			return;
		}
		server = new ProcessBuilder("python3", "stubs/server.py")
				.redirectOutput(new File("target/stand-in.log")).redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(StandIns::stop));
		long end = System.currentTimeMillis() + 10000;
		while (!(answers(80) && answers(8449))) {
			if (System.currentTimeMillis() > end || !server.isAlive()) {
				throw new IllegalStateException("stubs/server.py did not start: see target/stand-in.log");
			}
			Thread.sleep(50);
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.destroy();
			try {
				server.waitFor();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			server = null;
		}
	}

	private static boolean answers(int port) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
