/*
 * Declares the lookups that turn a 6W index value into its display text for a language: by URI and
 * value, optionally narrowed by a parent name and a type path. It also covers a cache read and
 * write keyed by locale, the name of a class URI and attribute range values.
 */
package com.lanvebex.j3dspace_nls_values_itfs;

import java.util.Locale;

import matrix.db.Context;

// Access to the NLS values of the 6W index values, given by J3DSpaceNLSValuesManager.get3DSpaceNLSValuesAccess()
public interface I3DSpaceNLSValuesAccess {

	public String getNLSForIndexValue(Context context, String uri, String value, Locale language);

	public String getNLSForIndexValue(Context context, String uri, String value, String parentName, Locale language);

	public String getNLSForIndexValue(Context context, String uri, String value, String parentName, String typePath,
			Locale language);

	/**
	 * Takes the locale as a language string such as "fr", not a Locale; the tests get null for a
	 * language that nothing was cached under.
	 */
	public String getValueNlsFromCache(Context context, String uri, String value, String locale);

	public boolean addValueNlsToCache(Context context, String uri, String value, String valueNls, String locale);

	public String getNLSOfClassURI(Context context, String classActualName, Locale language);

	public String getNLSForRange(Context context, String abbreviatedRangeName, String value, Locale language);
}
