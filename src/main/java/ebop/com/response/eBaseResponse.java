/*
 * Static helpers that store server text responses as files and prepare their folders.
 * exportXMLStream reads the stream line by line, drops a success status line and aborts on an
 * error status. It writes the remaining text as UTF-8 to a file set up by chekAndCreateFolder and
 * returns "1.0", or null on failure. grant applies chmod 755 through a shell command.
 */
package ebop.com.response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Scanner;

public class eBaseResponse {

	public static String exportXMLStream(InputStream stream, String file) {
		try {
			StringBuilder out = new StringBuilder();
			// A null stream writes nothing but still returns "1.0".
			if (stream != null) {
				Scanner scan = new Scanner(stream);
				while (scan.hasNextLine()) {
					String line = scan.nextLine();
					if (line.equals("HTTP/1.0 200 OK"))
						continue;
					if (line.equals("HTTP/1.0 500")	  || 
						line.equals("HTTP/1.0 401")	  || 
						line.equals("HTTP/1.0 404")) {
						 // The line after the error status is printed as the cause; if no line
						 // follows, nextLine throws and the catch returns null.
						 System.out.println("Error.Cause["+scan.nextLine()+"]");
						 return null;
					}
					out.append(line);
					out.append(System.getProperty("line.separator"));
				}
				chekAndCreateFolder("", file);
				Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
				writer.write(out.toString());
				writer.close();
				System.out.println("EBopLib-----SynData file[" + file+ "] is sucess");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return "1.0";

	}

	public static String chekAndCreateFolder(String root, String str_path) {
		String target = root + str_path;
		// Without this, a null root would concatenate to the text "null" followed by the path.
		if (root == null)
			target = str_path;
		File file = new File(target);
		// The path must include a parent directory. For a bare file name getParent returns null,
		// and the File constructor throws outside the try.
		File folder = new File(file.getParent());
		try {
			eBaseResponse.grant("/data/local/ebop/services");
			eBaseResponse.grant("/data/local/ebop/resources/image");
			if (!folder.exists()) {
				folder.mkdirs();

			}
			eBaseResponse.grant(file.getParent());
			if (!file.exists()) {
				file.createNewFile();
			}

		} catch (Exception e) {
			if (!folder.exists()) {
				folder.mkdirs();
			}
			System.out.println("@HOAVK.Log(" + e.getMessage() + ")");
		}
		return file.getParent();
	}

	public static void grant(String path) {
		try {
			Runtime.getRuntime().exec("chmod 755 " + path);
		} catch (IOException e) {
			System.out.println("@HOAVK.Log(" + e.getMessage() + ")");
		}
	}
}
