/*
 * Extracts every entry of a zip archive into a destination folder and recreates the archive's
 * relative paths below it.
 */
package ebop.com.zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnziperFolder {

				public static boolean unzip(File zipFile, File destDir) throws Exception
				{
								// The ZipFile is closed in the finally block, so it is released
								// even when extracting an entry throws.
								ZipFile zip = new ZipFile(zipFile);
								try {
												for (ZipEntry entry : Collections.list(zip.entries())) {
																// The entry name is used as given and joined under
																// destDir, so "sub/b.txt" becomes destDir/sub/b.txt.
																File file = new File(destDir, entry.getName());
																if (entry.isDirectory()) {
																				file.mkdirs();
																				continue;
																}
																System.out.println("UnzipFile [name="+file+"]");
																// Parent folders are created for each file because
																// an archive may list a file without a separate
																// entry for its directory.
																file.getParentFile().mkdirs();
																byte[] buf = new byte[1024];
																int len;
																InputStream in = zip.getInputStream(entry);
																FileOutputStream out = new FileOutputStream(file);
																// Copies 1024 bytes at a time until read returns -1
																// at end of entry.
																while ((len = in.read(buf)) > 0) {
																				out.write(buf, 0, len);
																}
																out.close();
																in.close();
												}
								} finally {
												zip.close();
								}
								// Failure surfaces as an exception, so the method never returns
								// false.
								return true;
				}
}
