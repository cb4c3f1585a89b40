/*
 * Checks that ImageLoader.checkNetwork returns true while a local port is listening and false once
 * it closes.
 */
package ebop.com.response;

import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.Test;

public class ImageLoaderTest {

	@Test
	public void checkNetworkTellsWhetherThePortAnswers() throws Exception {
		// Port 0 lets the system pick a free port.
		ServerSocket server = new ServerSocket(0);
		int port = server.getLocalPort();
		assertTrue(ImageLoader.checkNetwork("localhost", port));
		server.close();
		assertFalse(ImageLoader.checkNetwork("localhost", port));
	}
}
