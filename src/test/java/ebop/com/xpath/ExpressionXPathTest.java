/*
 * Parses a two-city rate list and checks that ExpressionXPath.getNumberOfCities returns every city
 * name in document order. It also checks that ExpressionXPath.HCM_expression returns only the
 * items of the Hồ Chí Minh city.
 */
package ebop.com.xpath;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExpressionXPathTest {

	@Test
	public void cityExpressionSelectsOnlyThatCity() throws Exception {
		// The text is encoded as UTF-8 to match its declaration, so names with diacritics such as
		// "Hà Nội" parse intact.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><ratelist>"
				+ "<city name=\"Hồ Chí Minh\"><item code=\"USD\"/><item code=\"EUR\"/></city>"
				+ "<city name=\"Hà Nội\"><item code=\"JPY\"/></city></ratelist></root>";
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		XPath xpath = XPathFactory.newInstance().newXPath();

		// Two name nodes are expected, one per city element, whose node values are the names
		// themselves.
		NodeList names = (NodeList) xpath.evaluate(ExpressionXPath.getNumberOfCities, doc, XPathConstants.NODESET);
		assertEquals(2, names.getLength());
		assertEquals("Hồ Chí Minh", names.item(0).getNodeValue());
		assertEquals("Hà Nội", names.item(1).getNodeValue());

		// JPY belongs to Hà Nội, so it must be excluded; the matched nodes are item elements,
		// which makes the Element casts hold.
		NodeList items = (NodeList) xpath.evaluate(ExpressionXPath.HCM_expression, doc, XPathConstants.NODESET);
		assertEquals(2, items.getLength());
		assertEquals("USD", ((Element) items.item(0)).getAttribute("code"));
		assertEquals("EUR", ((Element) items.item(1)).getAttribute("code"));
	}
}
