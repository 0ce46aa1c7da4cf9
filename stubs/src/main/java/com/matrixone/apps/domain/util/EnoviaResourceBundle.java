// Stand-in for the 3DSpace server's NLS bundles (the host can't be had here): properties bundles on the classpath.
package com.matrixone.apps.domain.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class EnoviaResourceBundle {

	private static final String FRAMEWORK_BUNDLE = "emxFrameworkStringResource";

	// the key's value, or the key itself when the bundle or the key is missing
	public static String getProperty(Context context, String bundle, Locale locale, String key) {
		try {
			return ResourceBundle.getBundle(bundle, locale,
					ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES))
					.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static String getAdminI18NString(Context context, String adminType, String name, String language)
			throws MatrixException {
		return getProperty(context, FRAMEWORK_BUNDLE, new Locale(language),
				"emxFramework." + adminType + "." + name.replace(" ", "_"));
	}

	public static StringList getAttrRangeI18NStringList(Context context, String attribute, StringList values,
			String language) throws MatrixException {
		StringList res = new StringList();
		for (String value : values) {
			res.add(getProperty(context, FRAMEWORK_BUNDLE, new Locale(language),
					("emxFramework.Range." + attribute + "." + value).replace(" ", "_")));
		}
		return res;
	}
}
