/*
 * Tests BinaryResponse.execute with a zip built from a small folder tree. A full download into
 * folders that do not exist yet must return "3.0" and unpack beside the archive into a folder
 * named after it without ".zip". The archive must then disappear. A stream that fails after
 * delivering every byte must return null and unpack nothing.
 */
package ebop.com.response;

import static org.junit.Assert.*;

import ebop.com.zip.FolderZiper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BinaryResponseTest {

	/**
	 * TemporaryFolder gives each test a fresh root and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void zippedFolderIsDownloadedAndUnpackedIntoNewFolder() throws Exception {
		File music = tmp.newFolder("music");
		new File(music, "sub").mkdir();
		Files.write(new File(music, "a.txt").toPath(), "first".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(music, "sub/b.txt").toPath(), "second".getBytes(StandardCharsets.UTF_8));
		// The zip is placed under zip/, outside the music folder being zipped.
		File zip = new File(tmp.getRoot(), "zip/music.zip");
		FolderZiper.zipFolder(music.getPath(), zip.getPath());

		// Neither new nor new/dl exists yet, so execute must create them.
		File archive = new File(tmp.getRoot(), "new/dl/music.zip");
		assertEquals("3.0", new BinaryResponse(new FileInputStream(zip), archive.getPath(), "E06").execute());
		assertEquals("first", read(new File(tmp.getRoot(), "new/dl/music/a.txt")));
		assertEquals("second", read(new File(tmp.getRoot(), "new/dl/music/sub/b.txt")));
		// Waits up to 50 × 100 ms = 5 s for the archive to be removed, which allows deletion to
		// finish after execute returns.
		for (int i = 0; i < 50 && archive.exists(); i++)
			Thread.sleep(100);
		assertFalse(archive.exists());

		// the whole archive arrives, then the connection fails: nothing is unpacked
		InputStream reset = new SequenceInputStream(new FileInputStream(zip), new InputStream() {
			public int read() throws IOException {
				throw new IOException("Connection reset");
			}
		});
		assertNull(new BinaryResponse(reset, new File(tmp.getRoot(), "reset/music.zip").getPath(), "E06").execute());
		assertFalse(new File(tmp.getRoot(), "reset/music").exists());
	}
}
