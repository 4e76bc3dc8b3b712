/*
 * Stores bookmarks and reading history as XML. Each insert parses an asset file into the shared
 * static document, appends a new record element under the root, and serializes the whole tree to a
 * java.io.File at the same relative path. The document field carries state between calls, so
 * readFile must run before any method works on it.
 */
package com.zalnonia.olympic.util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlHandleUtil {

	/**
	 * Shared by readFile and writeToXml; each public method parses into it first.
	 */
	private static Document document = null;

	private static void readFile(AssetManager assetManager,String fileName) {
		DocumentBuilder builder;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			builder = factory.newDocumentBuilder();
			InputStream inputStream = assetManager.open(fileName);
			document = builder.parse(inputStream);
			inputStream.close();
		} catch (Exception e) {
			// Failures are only printed. The document then keeps its previous tree, or null if no
			// parse has succeeded yet, and the caller's next createElement acts on that.
			e.printStackTrace();
		}
	}

	public static void insertBookMark(AssetManager assetManager,
			String bookname, String filepath, String itemid, String itemname) {
		readFile(assetManager,"data/bookmark.xml");
		Element bookMark = document.createElement("bookmark");
		// The id is the current time in milliseconds, so two bookmarks inserted within the same
		// millisecond get equal ids.
		bookMark.setAttribute("id", String.valueOf(System.currentTimeMillis()));
		Element booknameNode = document.createElement("bookname");
		booknameNode.appendChild(document.createTextNode(bookname));
		Element filepathNode = document.createElement("filepath");
		filepathNode.appendChild(document.createTextNode(filepath));
		Element itemidNode = document.createElement("itemid");
		itemidNode.appendChild(document.createTextNode(itemid));
		Element itemnameNode = document.createElement("itemname");
		itemnameNode.appendChild(document.createTextNode(itemname));
		bookMark.appendChild(booknameNode);
		bookMark.appendChild(filepathNode);
		bookMark.appendChild(itemidNode);
		bookMark.appendChild(itemnameNode);
		Node root = document.getDocumentElement();
		root.appendChild(bookMark);
		// The relative path resolves against the process working directory as a plain file, not
		// back into the APK assets, which AssetManager only reads.
		writeToXml("data/bookmark.xml");
	}

	public static void insertHistory(AssetManager assetManager,
			String bookname, String filepath, String itemid, String itemname,
			String time) {
		readFile(assetManager,"data/history.xml");
		Element history = document.createElement("history");
		history.setAttribute("id", String.valueOf(System.currentTimeMillis()));
		Element booknameNode = document.createElement("bookname");
		booknameNode.appendChild(document.createTextNode(bookname));
		Element filepathNode = document.createElement("filepath");
		filepathNode.appendChild(document.createTextNode(filepath));
		Element itemidNode = document.createElement("itemid");
		itemidNode.appendChild(document.createTextNode(itemid));
		Element itemnameNode = document.createElement("itemname");
		itemnameNode.appendChild(document.createTextNode(itemname));
		// This pattern yields 19 characters, matching the NCHAR(19) time column of the SQLite
		// history table. The node's text comes from the current clock.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Element timeNode = document.createElement("time");
		timeNode.appendChild(document.createTextNode(format.format(new Date())));
		history.appendChild(booknameNode);
		history.appendChild(filepathNode);
		history.appendChild(itemidNode);
		history.appendChild(itemnameNode);
		history.appendChild(timeNode);
		Node root = document.getDocumentElement();
		root.appendChild(history);
		writeToXml("data/history.xml");
	}

	public static void insertSetting(AssetManager assetManager,
			String fontsize, int zuhe) {
		readFile(assetManager,"data/setting.xml");
	}

	public static void deleteBookMark(AssetManager assetManager,
			String markId) {
		readFile(assetManager,"data/bookmark.xml");
	}

	public static void deleteHistory(AssetManager assetManager,
			String historyId) {
		readFile(assetManager,"data/history.xml");
	}

	public static void resetSetting(AssetManager assetManager) {
		readFile(assetManager,"data/setting.xml");
	}

	public static void updateSetting(AssetManager assetManager,
			String fontsize, int zuhe) {
		readFile(assetManager,"data/setting.xml");
	}

	/**
	 * Serializes whatever document holds at that moment, so it must follow the parse and edits
	 * made in the same call.
	 */
	private static void writeToXml(String fileName) {
		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer;
		try {
			transformer = tFactory.newTransformer();
			DOMSource source = new DOMSource(document);
			StreamResult result = new StreamResult(new File(fileName));
			// The default identity Transformer writes the tree as it is, with no added
			// indentation. Errors are printed and swallowed.
			transformer.transform(source, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
