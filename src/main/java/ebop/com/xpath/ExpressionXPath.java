/*
 * Holds XPath expressions over a rate-list document: the root element, its attributes, each city's
 * name, and the item elements of particular cities picked by their name attribute. All of them are
 * mutable static strings.
 */
package ebop.com.xpath;

public class ExpressionXPath {

			public static String getRoot = "/root/ratelist";
			public static String getAttribute_RateList  = "/root/ratelist/@*";
			public static String getNumberOfCities = "/root/ratelist/city/@name";
			
			
			/**
			 * The predicate compares the name attribute exactly, so the accents and spacing in
			 * each literal must match the document.
			 */
			public static String HCM_expression  	   ="/root/ratelist/city[@name='Hồ Chí Minh']/item";
			public static String HNI_expression  	   ="/root/ratelist/city[@name='Hà Nội']/item";
			public static String DNG_expression  	   ="/root/ratelist/city[@name='Đà  Nẵng']/item";
			
			public static String KHA_expression  	   ="/root/ratelist/city[@name='Nha Trang']/item";
			public static String CTO_expression  	   ="/root/ratelist/city[@name='Cần Thơ']/item";
			public static String hni_expression  	   ="/root/ratelist/city[@name='Cà Mau']/item";
			
			public static String KGG_expression  	   ="/root/ratelist/city[@name='Kiên Giang']/item";
			public static String DLK_expression  	   ="/root/ratelist/city[@name='Buôn Ma Thuội']/item";
	
}
