package com.cyletix.data;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Small DOM helper shared by the dictionary, backpack and maze loaders.
 */
public class XMLParser {

	/**
	 * Parses the XML text into a DOM document. Text that is not well-formed XML is logged and gives
	 * null, so the caller's first lookup on the document fails.
	 */
	public Document getDomElement(String pXml) {
		Document lDocument = null;
		try {
			DocumentBuilder lBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			lDocument = lBuilder.parse(new InputSource(new StringReader(pXml)));
		} catch (ParserConfigurationException e) {
			Log.e("XMLParser.getDomElement(String)", e.getMessage());
		} catch (SAXException e) {
			Log.e("XMLParser.getDomElement(String)", e.getMessage());
		} catch (IOException e) {
			Log.e("XMLParser.getDomElement(String)", e.getMessage());
		}
		return lDocument;
	}

	/**
	 * Text of the first element named pTag beneath pElement, at any depth (a Play's GameName sits
	 * inside its Game element); "" when there is none.
	 */
	public String getValue(Element pElement, String pTag) {
		NodeList lNodeList = pElement.getElementsByTagName(pTag);
		if (lNodeList.getLength() == 0) {
			return "";
		}
		return lNodeList.item(0).getTextContent();
	}

	/**
	 * Attribute pName of the pIndex-th element of the list; "" when that element lacks it.
	 */
	public String getAttribute(NodeList pNodeList, int pIndex, String pName) {
		Element lElement = (Element) pNodeList.item(pIndex);
		return lElement.getAttribute(pName);
	}
}
