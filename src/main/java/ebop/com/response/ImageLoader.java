/*
 * Holds a server address, port and cache setting, and offers a static check that a TCP connection
 * to a given host and port can be opened.
 */
package ebop.com.response;

import java.net.Socket;

public class ImageLoader {

	String host;
	int port;
	int cache;
	String url;

	public ImageLoader(String serverip, int port, int cache) {
		this.host = serverip;
		this.port = port;
		this.cache = cache;
	}

	public static boolean checkNetwork(String ip, int port) {
		Socket socket = null;
		try {
			socket = new Socket(ip, port);
			socket.setSoTimeout(900);
			socket.close();
			// Stays true after close once the socket has connected; a failed connect throws
			// instead and yields false.
			return socket.isConnected();
		} catch (Exception e) {
			return false;
		}
	}
}
