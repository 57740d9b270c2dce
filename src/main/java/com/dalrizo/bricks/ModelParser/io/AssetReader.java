/*
 * Finds an LDraw-style file among the app's bundled assets and returns its text lines, recording
 * time spent and file count in Timings. readFile first calls getPath, which probes candidate
 * folders through tryPath, then opens the chosen path and reads it as UTF-8.
 */
package com.dalrizo.bricks.ModelParser.io;

import android.content.Context;
import android.util.Log;

import com.dalrizo.bricks.ModelParser.Timings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

public class AssetReader {
	/**
	 * Reports whether the asset exists by opening and closing it; any exception counts as absent.
	 */
	private static boolean tryPath(Context c, String file) {
		try {
			InputStream is = c.getAssets().open(file);
			is.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/* Files can be in different ldraw directories.
	 * Look for actual location based on file name.
	 */
	private static String getPath(Context c, String file) {
		file = file.replace("\\", "/");
		String filepath = "ldraw/" + file;
		// Probe order matters: ldraw/p wins over parts and models when names collide. If none
		// open, "ldraw/" plus the name is used, so "sub\a.dat" becomes "ldraw/sub/a.dat".
		if (tryPath(c, "ldraw/p/" + file)) {
			filepath = "ldraw/p/" + file;
		} else if (tryPath(c, "ldraw/parts/" + file)) {
			filepath = "ldraw/parts/" + file;
		} else if (tryPath(c, "ldraw/models/" + file)) {
			filepath = "ldraw/models/" + file;
		}
		return filepath;
	}

	public static List<String> readFile(Context c, String file) {
		long t1 = System.nanoTime();
		String filepath = getPath(c, file);
		
		List<String> lines = new LinkedList<String>();
		try {
			InputStream is = c.getAssets().open(filepath);
		    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		    String line;
		    while ((line = reader.readLine()) != null) {
		    	lines.add(line);
		    }
		    reader.close();
		    is.close();
		} catch (Exception e) {
			// On failure the lines read so far are returned, possibly an empty list, and timing is
			// still recorded.
			Log.e("PARSER", "File read error");
			e.printStackTrace();
		}
		
		long t2 = System.nanoTime();
		Timings.readTime += (t2 - t1);
		Timings.filesRead++;
		return lines;
	}
}
