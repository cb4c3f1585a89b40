/*
 * Tests how eBaseResponse saves a response and prepares folders. exportXMLStream must create
 * missing folders, drop a success status line, return "1.0" on success and return null without
 * writing a file on an error status. chekAndCreateFolder must return the joined folder path,
 * create the file and leave the folder not writable by others.
 */
package ebop.com.response;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class eBaseResponseTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static ByteArrayInputStream stream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void exportXMLStreamSavesIntoNewFolder() throws Exception {
		String xml = "<root><ratelist><city name=\"Hồ Chí Minh\"/></ratelist></root>";
		File file = new File(tmp.getRoot(), "new/xml/rate.xml");
		// The input ends with a newline, so the saved text is trimmed before comparing.
		assertEquals("1.0", eBaseResponse.exportXMLStream(stream(xml + "\n"), file.getPath()));
		assertEquals(xml, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
	}

	@Test
	public void exportXMLStreamSkipsSuccessStatus() throws Exception {
		File file = new File(tmp.getRoot(), "ok.xml");
		// Only "<root/>" may reach the file; the "HTTP/1.0 200 OK" line must be skipped.
		assertEquals("1.0", eBaseResponse.exportXMLStream(stream("HTTP/1.0 200 OK\n<root/>\n"), file.getPath()));
		assertEquals("<root/>", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
	}

	@Test
	public void exportXMLStreamReturnsNullForErrorStatus() {
		File file = new File(tmp.getRoot(), "err.xml");
		// A 404 status yields null, and the target file must not be created at all.
		assertNull(eBaseResponse.exportXMLStream(stream("HTTP/1.0 404\nNot Found\n"), file.getPath()));
		assertFalse(file.exists());
	}

	@Test
	public void chekAndCreateFolderJoinsRootAndPath() {
		String root = tmp.getRoot().getPath() + "/";
		// Root "…/" plus "a/b/c.xml" returns root + "a/b", without the file name, while c.xml
		// itself must exist as a file afterwards.
		assertEquals(root + "a/b", eBaseResponse.chekAndCreateFolder(root, "a/b/c.xml"));
		assertTrue(new File(root + "a/b/c.xml").isFile());
	}

	@Test
	public void chekAndCreateFolderLeavesFolderNotWorldWritable() throws Exception {
		Path folder = tmp.newFolder("own").toPath();
		// "rwx------" is exactly three permissions, so the loop below waits up to 5 s for that set
		// to change before checking others-write.
		Files.setPosixFilePermissions(folder, PosixFilePermissions.fromString("rwx------"));
		eBaseResponse.chekAndCreateFolder(folder + "/", "c.xml");
		for (int i = 0; i < 50 && Files.getPosixFilePermissions(folder).size() == 3; i++)
			Thread.sleep(100);
		assertFalse(Files.getPosixFilePermissions(folder).contains(PosixFilePermission.OTHERS_WRITE));
	}
}
