/*
 * Takes a URL and an output path from the command line, reports whether the URL's host and port
 * accept a connection, then saves the URL's response to the output path through
 * eBaseResponse.exportXMLStream. When that call returns a version, the saved file is parsed as
 * XML. The code then prints the city names selected by ExpressionXPath.getNumberOfCities and the
 * attributes of each item matched by ExpressionXPath.HCM_expression. A null version ends the run
 * before any parsing.
 */
import ebop.com.response.ImageLoader;
import ebop.com.response.eBaseResponse;
import ebop.com.xpath.ExpressionXPath;

import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

// Run: java -cp target/classes example/Example.java URL OUTFILE
public class Example {

	public static void main(String[] args) throws Exception {
		URL url = new URL(args[0]);
		int port = url.getPort() < 0 ? url.getDefaultPort() : url.getPort();
		System.out.println("checkNetwork(" + url.getHost() + ", " + port + ") = " + ImageLoader.checkNetwork(url.getHost(), port));
		// The reachability check above is only printed; the stream is opened here regardless of
		// its result.
		String version = eBaseResponse.exportXMLStream(url.openStream(), args[1]);
		System.out.println("version = " + version);
		if (version == null)
			return;

		// The saved file at args[1] is parsed rather than the network stream, because
		// exportXMLStream has already consumed that stream.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(args[1]);
		XPath xpath = XPathFactory.newInstance().newXPath();
		// The selected nodes hold city names as their node values, so getNodeValue yields the name
		// directly.
		NodeList cities = (NodeList) xpath.evaluate(ExpressionXPath.getNumberOfCities, doc, XPathConstants.NODESET);
		for (int i = 0; i < cities.getLength(); i++)
			System.out.println("city: " + cities.item(i).getNodeValue());
		NodeList items = (NodeList) xpath.evaluate(ExpressionXPath.HCM_expression, doc, XPathConstants.NODESET);
		for (int i = 0; i < items.getLength(); i++) {
			// Each matched item's attributes are appended to one line, separated by spaces.
			NamedNodeMap attributes = items.item(i).getAttributes();
			StringBuilder line = new StringBuilder("Hồ Chí Minh item:");
			for (int j = 0; j < attributes.getLength(); j++)
				line.append(" ").append(attributes.item(j));
			System.out.println(line);
		}
	}
}
