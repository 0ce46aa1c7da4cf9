// Stand-in for the 3DSpace server's MQL (the host can't be had here): business objects held in memory,
// "add bus TYPE NAME REV Title VALUE" and "temp query bus TYPE NAME REV select attribute[Title].value dump SEP".
package com.matrixone.apps.domain.util;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

public class MqlUtil {

	private static final List<String[]> BUSINESS_OBJECTS = new ArrayList<String[]>();

	// each $n is the n-th arg, taken as one word
	public static synchronized String mqlCommand(Context context, String command, String... args)
			throws FrameworkException {
		String[] words = command.trim().split("\\s+");
		for (int i = 0; i < words.length; i++) {
			if (words[i].matches("\\$\\d+")) {
				words[i] = args[Integer.parseInt(words[i].substring(1)) - 1];
			}
		}
		String cmd = words[0] + " " + words[1];
		if (cmd.equals("add bus") && words.length == 7 && words[5].equals("Title")) {
			BUSINESS_OBJECTS.add(new String[] { words[2], words[3], words[4], words[6] });
			return "";
		}
		if (cmd.equals("temp query") && words.length == 10 && words[2].equals("bus") && words[6].equals("select")
				&& words[7].equals("attribute[Title].value") && words[8].equals("dump")) {
			List<String> lines = new ArrayList<String>();
			for (String[] bus : BUSINESS_OBJECTS) {
				if (matches(words[3], bus[0]) && matches(words[4], bus[1]) && matches(words[5], bus[2])) {
					lines.add(String.join(words[9], bus));
				}
			}
			return String.join("\n", lines);
		}
		throw new FrameworkException("MQL command not supported: " + command);
	}

	private static boolean matches(String pattern, String value) {
		return pattern.equals("*") || pattern.equals(value);
	}
}
