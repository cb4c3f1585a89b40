/*
 * Compresses a folder tree into a zip file. zipFolder prepares the destination, then
 * addFolderToZip and addFileToZip call each other recursively. They pass down an entry prefix that
 * mirrors the folder structure, starting with the source folder's own name. Only regular files
 * create entries, so empty directories are left out of the archive.
 */
package ebop.com.zip;

import ebop.com.response.eBaseResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FolderZiper {

				public static void zipFolder(String srcFolder, String destZipFile) throws Exception
				{
								ZipOutputStream zip = null;
								FileOutputStream fileWriter = null;
								
								try {
												eBaseResponse.chekAndCreateFolder(null, destZipFile);
												fileWriter = new FileOutputStream(destZipFile);
												zip = new ZipOutputStream(fileWriter);
												addFolderToZip("", srcFolder, zip);
								} catch (Exception ex) {
												// On any failure the writer is closed and the whole
												// zip is rebuilt once from scratch; a second failure
												// propagates to the caller.
												if (fileWriter != null) fileWriter.close();
								        fileWriter = new FileOutputStream(destZipFile);
							            zip = new ZipOutputStream(fileWriter);
					       			    addFolderToZip("", srcFolder, zip);
								}
								
								zip.flush();
								zip.close();
								
								
				}

				private static void addFileToZip(String path, String srcFile, ZipOutputStream zip) throws Exception {

								System.out.println("ZipFile [name="+srcFile+"]");			
								File file = new File(srcFile);
								if (file.isDirectory()) {
												addFolderToZip(path, srcFile, zip);
								} else {
												byte[] buf = new byte[1024];
												int len;
												FileInputStream in = new FileInputStream(srcFile);
												// Example: zipping x/music holding a.mp3 and sub/b
												// gives the entries music/a.mp3 and music/sub/b.
												zip.putNextEntry(new ZipEntry(path + "/"+ file.getName()));
												while ((len = in.read(buf)) > 0) {
																zip.write(buf, 0, len);
												}
												in.close();
								}
				}

				private static void addFolderToZip(String path, String srcFolder, ZipOutputStream zip) throws Exception{

								File folder = new File(srcFolder);
								// list returns null when srcFolder is not an existing directory,
								// which makes this loop throw.
								for (String fileName : folder.list()) {
												if (path.equals("")) {
																addFileToZip(folder.getName(), srcFolder + "/"+ fileName, zip);
												} else {
																addFileToZip(path + "/" + folder.getName(), srcFolder + "/"+ fileName, zip);
												}
								}
				}

    public static void main(String[] args) throws Exception {
        zipFolder("data/local/ebop/resources/services/music", "data/local/ebop/resources/services/zip/music.zip");
    }
}
