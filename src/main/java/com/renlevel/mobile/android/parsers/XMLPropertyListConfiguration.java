/*
 * Parses the plist with the DOM parser and takes the first element inside the root as the item
 * array. Each dict in that array becomes a MicroAppConfiguration with its name, title, URL and any
 * kLauncherParameters feeds. The dict helper pairs each key element with the value element after
 * it, and string reads a value's text, or null when the key is absent.
 */
package com.renlevel.mobile.android.parsers;

import in.ixvevan.bplatform.appmanagement.LauncherConfiguration;
import in.ixvevan.bplatform.appmanagement.MicroAppConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the launcher plist (plain XML property list: a root array of dicts, one per micro app) into
 * launcherConfig, in plist order.
 */
public class XMLPropertyListConfiguration {

	public LauncherConfiguration launcherConfig = new LauncherConfiguration();

	public XMLPropertyListConfiguration(InputStream inputStream) throws IOException {
		Element plist;
		try {
			plist = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream).getDocumentElement();
		} catch (Exception e) {
			// Parser setup errors and XML errors reach the caller as an IOException that carries
			// the cause.
			throw new IOException(e);
		}
		// A root with no element child throws IndexOutOfBoundsException here.
		for (Element item : elements(elements(plist).get(0))) {
			Map<String, Element> dict = dict(item);
			MicroAppConfiguration microApp = new MicroAppConfiguration();
			microApp.kLauncherItemName = string(dict, "kLauncherItemName");
			microApp.kLauncherItemTitle = string(dict, "kLauncherItemTitle");
			microApp.kLauncherItemUrl = string(dict, "kLauncherItemUrl");
			if (dict.containsKey("kLauncherParameters")) {
				for (Element feed : elements(dict.get("kLauncherParameters"))) {
					Map<String, Element> feedDict = dict(feed);
					microApp.addFeed(string(feedDict, "title"), string(feedDict, "url"));
				}
			}
			launcherConfig.AddMicroAppConfiguration(microApp);
		}
	}

	private static List<Element> elements(Node parent) {
		List<Element> list = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
			if (node.getNodeType() == Node.ELEMENT_NODE)
				list.add((Element) node);
		return list;
	}

	/** A dict's children alternate: <key>, then its value element. */
	private static Map<String, Element> dict(Element dict) {
		Map<String, Element> map = new HashMap<String, Element>();
		List<Element> entries = elements(dict);
		// Reads pairs only while both halves exist: for key a, value x, key b, the loop stops at i
		// = 2, so the unpaired b is dropped; a repeated key keeps its last value.
		for (int i = 0; i + 1 < entries.size(); i += 2)
			map.put(entries.get(i).getTextContent(), entries.get(i + 1));
		return map;
	}

	private static String string(Map<String, Element> dict, String key) {
		return dict.containsKey(key) ? dict.get(key).getTextContent() : null;
	}
}
