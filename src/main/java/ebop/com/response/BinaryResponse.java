/*
 * Saves a binary stream to disk, unpacks it next to itself and then cleans up. execute prepares
 * the target folder, copies the stream into the file and unzips it into the file's parent
 * directory. Only when unzipping reports success does it delete the archive and a service-specific
 * video folder through shell commands. It returns the marker "3.0" on success and null when the
 * download or the unzip fails.
 */
package ebop.com.response;

import ebop.com.zip.UnziperFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

@SuppressWarnings("all")
public class BinaryResponse {

	private String outFilePath;
	private InputStream stream;
	private String service;
	
	public static String host;
	public static int port;
	
	public BinaryResponse(InputStream is,String outFilePath,String nameservice) {
		this.outFilePath = outFilePath;
		this.service = nameservice;
		this.stream = is;
	}
	
	public String execute(){
		File outFile = new File(outFilePath);  
		// Creates the parent folders and an empty target file first, so the FileOutputStream in
		// download can open the path.
		eBaseResponse.chekAndCreateFolder(null, outFilePath);
		boolean isdown = download(stream);
		if (!isdown) return null;
		try {
			isdown = UnziperFolder.unzip(outFile, new File(outFile.getParent()));
			System.out.println("@HOAVK.Log(Unzip File["+outFilePath+"] is finished.");
			if(isdown) remove_dir();
		} catch (Exception e) {
			System.err.println("@HOAVK.Log("+e.getMessage()+")");
			return null;
		}
		
		return "3.0";
	}
	
	private boolean download(InputStream is){
		try {
			FileOutputStream fos= new FileOutputStream(outFilePath);
			byte[] buf = new byte[1024];
			int lng=0;
			// Copies in 1024-byte chunks until read signals end of stream with -1, then sets the
			// file to mode 755 (readable and executable by everyone) through chmod.
			while ((lng = is.read(buf)) >= 0) {
					fos.write(buf, 0, lng);
			}
			fos.close();
			is.close();
			eBaseResponse.grant(outFilePath);
			System.out.println("@HOAVK.Log(Download File["+outFilePath+"] is finished.");
			return true;
		} catch (Exception e) {
			System.err.println("@HOAVK.Log("+e.getMessage()+")");
		}
		return false;
	}
	
	private void remove_dir(){
		try {
			Runtime.getRuntime().exec("rm -r "+outFilePath );
			
			// Service names are matched by substring in this order, so a name containing several
			// codes takes the first matching branch. A name like "E06" alone matches none of them,
			// and only the archive is removed.
			if(service.indexOf("E06.1")>=0){//hdcafe
				Runtime.getRuntime().exec("rm -r video/hdcafe");
			}else if(service.indexOf("E06.2")>=0){//hdvnbits
				Runtime.getRuntime().exec("rm -r video/hdvnbits");
			}else if(service.indexOf("E06.3")>=0){//clipvn
				Runtime.getRuntime().exec("rm -r video/clipvn");
			}else if(service.indexOf("E06.5")>=0){//google video
				Runtime.getRuntime().exec("rm -r video/google");
			}else if(service.indexOf("E06.4")>=0){//flash-video
				Runtime.getRuntime().exec("rm -r video/flash");
			}
			
			
		} catch (IOException e) {
			System.err.println("@HOAVK.Log("+e.getMessage()+")");
		}
	}
	
	public static void main(String[] args) {
		try {
			URL url = new URL("http://localhost:9898/ebop/resources/xml/video/archive.tgz");
			URLConnection uc = url.openConnection();
			uc.setRequestProperty("content-type", "binary/data");
			new BinaryResponse(uc.getInputStream(), "data/local/ebop/resources/xml/video/archive.tgz", "E06").execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
