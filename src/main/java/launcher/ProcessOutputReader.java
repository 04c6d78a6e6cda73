/*
 * Daemon thread that starts itself on construction and copies a stream into a buffer line by line,
 * adding a newline after each, until end of stream. getOutput returns a snapshot; both sides lock
 * the same builder. Read errors are logged under Loader's logger, and the reader is then closed.
 */
package launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

class ProcessOutputReader extends Thread {

	private final BufferedReader reader;
	private final StringBuilder output = new StringBuilder();

	ProcessOutputReader(InputStream is, String charset) throws UnsupportedEncodingException {
		// A null charset falls back to UTF-8; an unknown name throws before the thread starts.
		this.reader = new BufferedReader(new InputStreamReader(is, charset == null ? "UTF-8" : charset));
		setDaemon(true);
		start();
	}

	String getOutput() {
		synchronized (output) {
			return output.toString();
		}
	}

	@Override
	public void run() {
		try {
			String line = reader.readLine();
			while (line != null) {
				synchronized (output) {
					output.append(line);
					output.append('\n');
				}
				line = reader.readLine();
			}
		} catch (IOException ex) {
			Logger.getLogger(Loader.class.getName()).log(Level.SEVERE, null, ex);
		} finally {
			try {
				reader.close();
			} catch (IOException ex) {
				Logger.getLogger(Loader.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
	}
}
