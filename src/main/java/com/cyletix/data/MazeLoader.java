/*
 * Turns a maze XML asset into a String grid. The grid's size comes from the width and height of
 * the first maze element. Each cell listed by a vertical element is marked "vertical" and each
 * cell listed by a horizontal element is marked "horizontal"; all other cells stay null.
 * Horizontal marks are applied after vertical ones, so a cell listed in both ends up "horizontal".
 */
package com.cyletix.data;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MazeLoader {
	
	static final String KEY_width = "width";
	static final String KEY_height = "height";
	static final String KEY_maze = "maze";
	static final String KEY_horizontal = "horizontal";
	static final String KEY_vertical = "vertical";
	static final String KEY_x = "x";
	static final String KEY_y = "y";
	static final String KEY_corner1 = "corner1";
	
	protected Activity activity;
	

	public MazeLoader (Activity pActivity) {
		activity = pActivity;
	} 
	
	/**
	 * The parameter is the asset file name. The grid is indexed [x][y] with width first: width 3
	 * and height 2 give valid x 0 to 2 and y 0 to 1. A listed coordinate outside that range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String[][] loadLevels(String level) {
		XMLParser parser = new XMLParser();
		AssetManager assetManager = activity.getAssets();
		InputStream inputStream = null;
	     try {
	         inputStream = assetManager.open(level);
	     } catch (IOException e1) {
	        Log.e("tag", e1.getMessage());
	     }
		String xml = readTextFile(inputStream);
		Document doc = parser.getDomElement(xml);
		
		NodeList mazes = doc.getElementsByTagName(KEY_maze);
		Element el = (Element) mazes.item(0);
		String width = parser.getValue(el, KEY_width);
		String height = parser.getValue(el, KEY_height);
		
		String [][] LevelOne = new String[Integer.parseInt(width)][Integer.parseInt(height)];
		
		
		// The search covers the whole document, so vertical entries are applied even if they sit
		// outside the first maze element.
		NodeList vertical = doc.getElementsByTagName(KEY_vertical);
		for (int i = 0; i < vertical.getLength(); i++){
			
			Element e = (Element) vertical.item(i);
			String x = parser.getValue(e, KEY_x);
			String y = parser.getValue(e, KEY_y);
			LevelOne[Integer.parseInt(x)][Integer.parseInt(y)] = KEY_vertical;
		}
		
		NodeList horizontal = doc.getElementsByTagName(KEY_horizontal);
		for (int i = 0; i < horizontal.getLength(); i++){
			
			Element e = (Element) horizontal.item(i);
			String x = parser.getValue(e, KEY_x);
			String y = parser.getValue(e, KEY_y);
			LevelOne[Integer.parseInt(x)][Integer.parseInt(y)] = KEY_horizontal;
		}		

		return LevelOne;
}

	/**
	 * Reads the stream in 1024-byte chunks until end of stream, swallowing any IOException, and
	 * decodes the bytes with the platform default charset.
	 */
	private String readTextFile(InputStream inputStream) {
		
		
	     ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

	     byte buf[] = new byte[1024];
	     int len;
	     try {
	         while ((len = inputStream.read(buf)) != -1) {
	             outputStream.write(buf, 0, len);
	         }
	         outputStream.close();
	         inputStream.close();
	     } catch (IOException e) {

	     }
	     return outputStream.toString();
	}

}
