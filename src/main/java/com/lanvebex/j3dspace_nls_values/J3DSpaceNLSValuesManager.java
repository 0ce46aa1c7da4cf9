/*
 * Translates index property values, each identified by a "vocabulary:element" URI, into display
 * strings for a requested locale. The two lower-level getNLSForIndexValue overloads first drop
 * ineligible URIs and values through propertyNlsEligible, then check a per-language cache, then
 * resolve the value. Depending on the URI, they use vocabulary resource bundles, admin i18n
 * strings, framework bundles or MQL queries for object titles. Hits from bundle lookups are
 * written back to a platform cache map whose entries map each URI to a JSON object of
 * value-to-translation pairs. The typePath overload builds on the parent-name overload, which
 * itself falls back to the base overload; getNLSForRange handles attribute range values on a
 * separate, uncached path.
 */
package com.lanvebex.j3dspace_nls_values;

import com.lanvebex.j3dspace_nls_values_itfs.I3DSpaceNLSValuesAccess;
import com.matrixone.apps.domain.util.CacheUtil;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.FrameworkException;
import com.matrixone.apps.domain.util.MqlUtil;

import jakarta.json.Json;
import jakarta.json.JsonObject;
import jakarta.json.JsonObjectBuilder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Holds no instance state: every shared value lives in the platform cache maps reached through the
 * Context, so instances are interchangeable.
 */
public class J3DSpaceNLSValuesManager implements I3DSpaceNLSValuesAccess {

	/**
	 * Prefix of the cache map name; the language code is appended, so French entries live in
	 * "PropNLSValuesfr".
	 */
	protected final static String KEY_PROP_NLS_VALUES = "PropNLSValues";

	/**
	 * Returns a fresh instance on every call.
	 */
	public static I3DSpaceNLSValuesAccess get3DSpaceNLSValuesAccess() {
		return new J3DSpaceNLSValuesManager();
	}
	
	/**
	 * URIs whose values are organization names; the base overload resolves them to the Title of a
	 * matching Organization object instead of using bundles.
	 */
	private static final String[] URIS_FOR_ORGANIZATIONS_ARRAY = { "ds6w:org", "ds6w:organizationResponsible",

			"ds6w:company", "ds6w:Company", "ds6w:companyResponsible", "ds6w:companyMembership",

			"ds6w:businessUnitResponsible", "ds6w:impactedBusinessUnit",

			"ds6w:supplierResponsible", "ds6w:supplier", "ds6w:Supplier", "ds6w:manufacturer", "ds6w:vendor",

			"ds6w:customer", "ds6w:buyerCompany",

			"ds6wg:Division", "ds6wg:Department" };

	/**
	 * Set form of the array above, used for the membership test in the base overload.
	 */
	private static final Set<String> URIS_FOR_ORGANIZATIONS_SET = new HashSet<String>(
			Arrays.asList(URIS_FOR_ORGANIZATIONS_ARRAY));
			
	/**
	 * MQL template whose arguments fill type, name, revision, selectable and dump separator in
	 * that order; the translated text is taken after the last separator of the output.
	 */
	private static final String TEMP_QUERY_BUS = "temp query bus $1 $2 $3 select $4 dump $5";
	
	/**
	 * Business type queried when resolving a project or 3DSpace data source name.
	 */
	private static final String PNOPROJECT = "PnOProject";
	
	/**
	 * Revision passed for project queries.
	 */
	private static final String DASH = "-";
	
	private static final String ORGANIZATION = "Organization";
	
	/**
	 * Wildcard revision, so organizations match whatever their revision.
	 */
	private static final String STAR = "*";
	
	private static final String ATTRIBUTE_TITLE = "attribute[Title].value";
	
	private static final String PIPE = "|";
	

	/**
	 * input
	 * 
	 * @param context
	 * @param uri           FAMID
	 * @param value         &lt;property>.displayValue
	 * @param parentName    parent values name
	 * @param language      test-locale (e.g. gb_EN , fr_FR)
	 * @return NLS value
	 */
	public String getNLSForIndexValue(Context context, String uri, String value, String parentName, Locale language) {
		// Ineligible values (dates, measures, people, XML and similar) come back unchanged.
		if (!this.propertyNlsEligible(uri, value)) {
			return value;
		}

		// A null locale falls back to the context locale; only the language part keys the cache,
		// so fr_FR and fr_CA share entries.
		if (language == null) {
			language = context.getLocale();
		}
		String languageCode = language.getLanguage();
		String nlsValue = null;
		String uniqueValueInCache = null;

		// Without a parent the value is looked up by the base overload, which caches under the
		// bare value rather than a parent-qualified key.
		if (parentName == null || parentName.isEmpty()) { // if no parentName get the NLS without location
			return getNLSForIndexValue(context, uri, value, language);
		} else {
			// Parent-qualified cache key, e.g. parent "Engineering" and value "In Work" give
			// "Engineering.In Work".
			uniqueValueInCache = parentName + "." + value;
			// Check first if the value already exist in the cache for that language
			nlsValue = this.getValueNlsFromCache(context, uri, uniqueValueInCache, languageCode);

			if (nlsValue != null) {
				return nlsValue;
			}
		}

		// parent and value keys use underscores instead of spaces
		String parentName_nospaces = parentName.replace(" ", "_");
		String value_nospaces = value.replace(" ", "_");
		String propertyName = null;
		String description = null;
		boolean found = false;

		// For "ds6w:status" this yields vocab "ds6w" and element "status", so the bundles are
		// "PLMVocabulary_ds6w" and "PLMVocabulary_ds6w_Resources".
		String vocab = this.getVocabularyNameFromURI(uri);
		String elementName = this.getElementNameFromURI(uri);

		String vocabBundle = "PLMVocabulary_" + vocab;
		String bundleId = vocabBundle + "_Resources";

		// Try to find the value nls in the vocabulary
		propertyName = parentName_nospaces + "." + elementName + "." + value_nospaces;
		// getResourceProperty returns the key itself on a miss, so comparing with propertyName
		// detects it; the key here is e.g. "Engineering.status.In_Work".
		description = getResourceProperty(context, vocabBundle, language, propertyName);
		if (!description.isEmpty() && !description.equalsIgnoreCase(propertyName)) {
			found = true;
		} else {
			// get the bundle from the valuesNlsFile element
			String propres = elementName + ".valuesNlsFile";
			// The valuesNlsFile entry is a comma-separated list of "bundle.keyPrefix" items, each
			// split at its first dot into bundle name and key prefix; a "<policy>" placeholder in
			// the prefix is replaced by the parent name.
			String valuesFile = EnoviaResourceBundle.getProperty(context, bundleId, language, propres);
			if (!valuesFile.isEmpty()) {
				String[] nlsFiles = valuesFile.split(",");
				for (String s : nlsFiles) {
					String[] st = s.split("\\.", 2);
					String bundle = st[0];
					propres = st[1] + "." + value_nospaces;
					propres = propres.replace("<policy>", parentName_nospaces);
					description = EnoviaResourceBundle.getProperty(context, bundle, language, propres);
					// A hit is non-empty and not just the echoed key; the first file that yields
					// one wins.
					if (!description.isEmpty() && !description.equalsIgnoreCase(propres)) {
						found = true;
						break;
					}
				}
			}
		}

		// Only hits are cached; a miss returns an empty string, which the typePath overload treats
		// as "not found".
		if (found) {
			this.addValueNlsToCache(context, uri, uniqueValueInCache, description, languageCode);
			return description;
		} else {
			// no NLS found for the value
			return "";
		}

	}

	public String getNLSForIndexValue(Context context, String uri, String value, Locale language) {
		if (!this.propertyNlsEligible(uri, value)) {
			return value;
		}

		// Kept because the policy branch rewrites value with underscores but must cache under the
		// value as given.
		String originalValue = value;
		String description = null;
		boolean found = false;
		String propertyName = null;
		String propertyNameInState = null;
		if (language == null) {
			language = context.getLocale();
		}
		String languageCode = language.getLanguage();
		// Check first if the value already exist in the cache for that language
		description = this.getValueNlsFromCache(context, uri, value, languageCode);
		if (description != null) {
			return description;
		}

		// Policies try the admin i18n name, then "emxFramework.Policy.<value>", then
		// "x3DSpaceNlsResources.Policy.<value>"; a result still containing the bundle prefix
		// counts as a miss.
		if (uri.equals("ds6w:policy")) {

			try {
				description = EnoviaResourceBundle.getAdminI18NString(context, "Policy", value, languageCode);
				// Underscores are used only to build bundle keys.
				value = value.replace(" ", "_");

				if (description.contains("emxFramework")) {
					description = EnoviaResourceBundle.getProperty(context, "emxFrameworkStringResource", language,
							"emxFramework.Policy." + value);
				}

				if (description.contains("emxFramework")) {
					propertyNameInState = "x3DSpaceNlsResources.Policy." + value;
					description = EnoviaResourceBundle.getProperty(context, "x3DSpaceNlsResources", language,
							propertyNameInState);
					if (description.contains("x3DSpaceNlsResources")) {
						// no NLS avail
						description = value;
					} else {
						this.addValueNlsToCache(context, uri, originalValue, description, languageCode);
					}
				} else {
					this.addValueNlsToCache(context, uri, originalValue, description, languageCode);
				}
			} catch (MatrixException e) {
				e.printStackTrace();
				this.addValueNlsToCache(context, uri, originalValue, description, languageCode);
				return description;
			}
			return description;

		} else if (uri.equals("ds6w:status") && value.contains(".")) {
			String[] param = value.split("\\.");
			if (param.length >= 2) {
				String parentName = param[0];
				return getNLSForIndexValue(context, uri, param[1], parentName, language);
			}

		} else if (uri.equals("ds6w:businessType") || uri.equals("ds6w:type") || uri.equals("ds6w:kind")
				|| uri.equals("ds6w:typeExtension")) {
			try {
				description = EnoviaResourceBundle.getAdminI18NString(context, "Type", value, languageCode);
				if (description.contains("emxFramework")) {
					description = EnoviaResourceBundle.getAdminI18NString(context, "Interface", value, languageCode);
				}

				if (description.contains("emxFramework")) {
					description = EnoviaResourceBundle.getProperty(context, "emxFrameworkStringResource", language,
							"emxFramework.Type." + value);
				}

				if (description.contains("emxFramework")) {
					description = EnoviaResourceBundle.getProperty(context, "emxFrameworkStringResource", language,
							"emxFramework.Interface." + value);
				}

				if (description.contains("emxFramework")) {
					propertyNameInState = "x3DSpaceNlsResources.";
					String[] types = { "Type", "Interface" };

					for (String type : types) {
						String propertyRange = propertyNameInState + type + "." + value;
						String descriptionTemp = EnoviaResourceBundle.getProperty(context, "x3DSpaceNlsResources",
								language, propertyRange);

						if (!descriptionTemp.contains("x3DSpaceNlsResources")) {
							description = descriptionTemp;
							break;
						}
					}

				}

			} catch (MatrixException e) {
				e.printStackTrace();
			}

			// Still unresolved values with a colon, such as "ds6w:Document", are treated as
			// vocabulary classes; others come back as given and are not cached.
			if (!description.contains("emxFramework")) {
				this.addValueNlsToCache(context, uri, value, description, languageCode);
				return description;
			} else {
				try {
					if (!value.contains(":"))
						return value;
					description = getNLSOfClassURI(context, value, language);
				} catch (Exception ex) {
					return value;
				}

				// If the class lookup also fails, control falls through to the generic vocabulary
				// lookup below.
				if (!description.contains("emxFramework")) {
					this.addValueNlsToCache(context, uri, value, description, languageCode);
					return description;
				}
			}

		} else if (uri.equals("ds6w:dataSource") && value.contains("3DSpace/") || uri.equals("ds6w:project")) {
			try {
				try {
					String mqlResult = "";
					description = value;
					if(value.contains("3DSpace/")) {
						// Keeps the text after the last "3DSpace/" (8 characters), e.g.
						// "3DSpace/MyCollab" becomes "MyCollab".
						value = value.substring(value.lastIndexOf("3DSpace/")+8);
						description = value;
					}
					String[] args = { PNOPROJECT,  value, DASH, ATTRIBUTE_TITLE, PIPE };
					mqlResult = MqlUtil.mqlCommand(context, TEMP_QUERY_BUS, args);
					// Takes the text after the last "|"; output without a separator is kept whole.
					// Results of this branch are not cached.
					description = mqlResult.substring(mqlResult.lastIndexOf(PIPE)+1);
				} catch (FrameworkException e) {
					e.printStackTrace();
				}
			} catch (Throwable e) {
			}
			return description;
		} else if (uri.equals("ds6w:dataSource") && value.contains("3DSwym/")) {
			// Keeps everything after the first slash, e.g. "3DSwym/Community" gives "Community".
			description = value.substring(value.indexOf("/")+1);
			return description;
		}else if(URIS_FOR_ORGANIZATIONS_SET.contains(uri)){
			try {
				try {
					String mqlResult = "";
					description = value;		
					
					String[] args = { ORGANIZATION,  value, STAR, ATTRIBUTE_TITLE, PIPE };
					mqlResult = MqlUtil.mqlCommand(context, TEMP_QUERY_BUS, args);
					description = mqlResult.substring(mqlResult.lastIndexOf(PIPE)+1);
					// An organization without a Title shows its name; these results are not cached
					// either.
					if(description.isEmpty()) {
						description=value;
					}
				} catch (FrameworkException e) {
					e.printStackTrace();
				}
			} catch (Throwable e) {
			}
			return description;
		}

		description = null;
		found = false;

		// Generic path: for "ds6w:format" and value "PDF" the key is "format.PDF", tried directly
		// and then as "Predicate.format.PDF".
		String vocab = this.getVocabularyNameFromURI(uri);
		String elementName = this.getElementNameFromURI(uri);

		String vocabBundle = "PLMVocabulary_" + vocab;
		String key = elementName + "." + value;
		String bundleId = vocabBundle + "_Resources";

		description = EnoviaResourceBundle.getProperty(context, vocabBundle, language, key);
		// Unlike the parent overload, a miss here is detected by the result containing the key,
		// not by equality.
		if (!description.isEmpty() && !description.contains(key)) {
			this.addValueNlsToCache(context, uri, value, description, languageCode);
			return description;
		}

		propertyName = "Predicate." + key;
		description = EnoviaResourceBundle.getProperty(context, vocabBundle, language, propertyName);

		if (!description.isEmpty() && !description.contains(key)) {
			found = true;
		} else {
			// get the bundle from the valuesNlsFile element
			String propres = elementName + ".valuesNlsFile";
			// The valuesNlsFile entry is read in the context locale, while the values themselves
			// are read in the requested language.
			String valuesFile = EnoviaResourceBundle.getProperty(context, bundleId, context.getLocale(), propres);
			if (!valuesFile.isEmpty()) {
				String[] nlsFiles = valuesFile.split(",");
				for (String s : nlsFiles) {
					String[] st = s.split("\\.", 2);
					String bundle = st[0];
					propres = st[1];
					// Each listed bundle is tried first with the raw value, then with spaces
					// turned into underscores.
					description = EnoviaResourceBundle.getProperty(context, bundle, language, propres + "." + value);
					if (!description.isEmpty() && !description.equalsIgnoreCase(propres + "." + value)) {
						found = true;
						break;
					} else {
						String value_nospaces = value.replace(" ", "_");
						description = EnoviaResourceBundle.getProperty(context, bundle, language,
								propres + "." + value_nospaces);
						if (!description.isEmpty() && !description.equalsIgnoreCase(propres + "." + value_nospaces)) {
							found = true;
							break;
						}
					}
				}
			}
		}

		if (found) {
			this.addValueNlsToCache(context, uri, value, description, languageCode);
			return description;
		} else {
			// A miss returns the value itself, not an empty string, and is not cached.
			return value;
		}
	}

	/**
	 * Starts eligible; "ds6wg:" URIs and URIs without a colon are excluded, except Department and
	 * Division, and every later check can only exclude.
	 */
	private boolean propertyNlsEligible(String uri, String value) {
		boolean eligible = true;
		if (uri.startsWith("ds6wg:") || uri.indexOf(':') < 0) {
			eligible = false;
		}

		if (uri.equals("ds6wg:Department") || uri.equals("ds6wg:Division")) {
			eligible = true;
		}
		
		if (uri.equals("ds6w:what") || uri.equals("ds6w:when") || uri.equals("ds6w:who") || uri.equals("ds6w:where")
				|| uri.equals("ds6w:why") || uri.equals("ds6w:how")) {
			eligible = false;
		}

		if (uri.equals("ds6w:originator") || uri.equals("ds6w:responsible") || uri.equals("ds6w:lastModifiedBy")
				|| uri.equals("ds6w:reservedBy") || uri.equals("ds6w:assignee") || uri.equals("ds6w:docExtension")
				|| uri.equals("ds6w:member")) {
			eligible = false;
		}

		if (value.contains("<?xml")) {
			eligible = false;
		}

		if (uri.equals("ds6w:before") || uri.equals("ds6w:starts") || uri.equals("ds6w:actualStart")
				|| uri.equals("ds6w:plannedStart") || uri.equals("ds6w:created") || uri.equals("ds6w:modified")
				|| uri.equals("ds6w:ends") || uri.equals("ds6w:actualEnd") || uri.equals("ds6w:plannedEnd")
				|| uri.equals("ds6w:dueDate") || uri.equals("ds6w:estimatedCompletionDate") || uri.equals("ds6w:history")
				|| uri.equals("ds6w:publishedDate") || uri.equals("ds6w:sent") || uri.equals("ds6w:received")
				|| uri.equals("ds6w:targetLaunchDate")) {
			eligible = false;
		}

		// Case-sensitive substring test: "ds6w:costCenter" is excluded, while "ds6w:unitCost" is
		// not.
		if (uri.contains("cost") || uri.equals("ds6w:laborRate")) {
			eligible = false;
		}

		if (uri.equals("ds6w:distance") || uri.equals("ds6w:surface") || uri.equals("ds6w:declaredSurface")
				|| uri.equals("ds6w:diameter") || uri.equals("ds6w:radius") || uri.equals("ds6w:length")
				|| uri.equals("ds6w:height") || uri.equals("ds6w:width") || uri.equals("ds6w:thickness")
				|| uri.equals("ds6w:volume") || uri.equals("ds6w:declaredVolume") || uri.equals("ds6w:min")
				|| uri.equals("ds6w:max") || uri.equals("ds6w:typical")

				|| uri.equals("ds6w:weight") || uri.equals("ds6w:declaredWeight") || uri.equals("ds6w:lasts")
				|| uri.equals("ds6w:estimatedDuration") || uri.equals("ds6w:actualDuration")
				|| uri.equals("ds6w:fulfillsQuantity")) {
			eligible = false;
		}
		return eligible;
	}

	/**
	 * input
	 * 
	 * @param context
	 * @param uri           FAMID
	 * @param value         &lt;property>.displayValue
	 * @param parentName    parent valuesName, or null
	 * @param typePath      follows <r1>\<r2>';. . .';<rm>', where r1 is the
	 *                      direct super type of this type, r2 is its
	 *                      super-super type, etc., up to ri that is its ancestor.
	 *                      If the type is already declared as restricted type
	 *                      (Allowed Types in Property Definition), then the value
	 *                      of typePath solely contains its declared super types.
	 * @param language      test-locale (e.g. gb_EN , fr_FR)
	 * @return NLS value
	 */
	public String getNLSForIndexValue(Context context, String uri, String value, String parentName, String typePath,
			Locale language) {
		// Without a type path, this is the plain parent-name lookup.
		if (typePath == null || typePath.isEmpty())
			return this.getNLSForIndexValue(context, uri, value, parentName, language);

		String valuenls;
		String[] ls;
		int i;

		valuenls = this.getNLSForIndexValue(context, uri, value, parentName, language);
		// Only ds6w:type retries with ancestor types; any other URI returns its first result, even
		// if empty.
		if (!valuenls.isEmpty() || !uri.equals("ds6w:type"))
			return valuenls;

		// The path is split on single backslashes, e.g. "A\B\C" gives [A, B, C]; the loop starts
		// at the last entry and stops at the first non-empty translation. With no parent name the
		// base overload returns the value itself on a miss, so the loop then stops after its first
		// try.
		ls = typePath.split("\\\\", 0);
		valuenls = "";
		for (i = ls.length - 1; i >= 0; i--) {
			valuenls = this.getNLSForIndexValue(context, uri, ls[i], parentName, language);
			if (!valuenls.isEmpty() && !valuenls.equals(""))
				break;
		}

		return valuenls;
	}

	/**
	 * Returns null when the cache map is missing, empty or unreadable, or when the URI or value
	 * has no entry; callers treat null as "look it up".
	 */
	public String getValueNlsFromCache(Context context, String uri, String value, String locale) {
		String valuenls = null;
		JsonObject cacheObject = null;
		String cacheName = KEY_PROP_NLS_VALUES + locale;
		Map cacheMap;

		try {
			cacheMap = CacheUtil.getCacheMap(context, cacheName);
		} catch (FrameworkException e) {
			e.printStackTrace();
			return valuenls;
		}

		if (cacheMap == null || cacheMap.isEmpty()) {
			return valuenls;
		}

		cacheObject = (JsonObject) cacheMap.get(uri);
		if (cacheObject != null) { // Cache object for a uri exist

			if (cacheObject.containsKey(value)) { // value nls already found in the cache
				valuenls = cacheObject.getString(value);

			}
		}

		return valuenls;
	}

	/**
	 * The part before the first colon, or the whole URI when there is none.
	 */
	private String getVocabularyNameFromURI(String uri) {
		String vocabularyName = null;

		if (uri != null) {
			String[] IdParts = uri.split(":", 2);

			vocabularyName = IdParts[0];
		}

		return vocabularyName;
	}

	/**
	 * For "ds6w:status" this returns "status"; a URI without a colon is returned whole.
	 */
	private String getElementNameFromURI(String uri) {
		String elementName = null;

		if (uri != null) {
			String[] IdParts = uri.split(":", 2);
			if (IdParts.length == 2) {
				elementName = IdParts[1];
			} else {
				elementName = uri;
			}
		}

		return elementName;
	}

	/**
	 * JsonObject is immutable, so the URI's existing entries are copied into a builder, the new
	 * pair is added, and the rebuilt object is put back. The map is then stored again with
	 * setCacheMap. Returns false when the map cannot be read or written.
	 */
	public boolean addValueNlsToCache(Context context, String uri, String value, String valueNls, String locale) {
		JsonObject cacheObject = null;
		JsonObjectBuilder jsonObjectBuilder = null;
		String cacheName = KEY_PROP_NLS_VALUES + locale;
		Map cacheMap;

		try {
			cacheMap = CacheUtil.getCacheMap(context, cacheName);
		} catch (FrameworkException e) {
			e.printStackTrace();
			return false;
		}

		if (cacheMap == null) {
			return false;
		}
		
		cacheObject = (JsonObject) cacheMap.get(uri);

		if(cacheObject == null){
			jsonObjectBuilder = Json.createObjectBuilder();

		}else{
			jsonObjectBuilder = objectToBuilder(cacheObject);

		}

		jsonObjectBuilder.add(value, valueNls);
		cacheObject = jsonObjectBuilder.build();

		//must put it again after modification
		cacheMap.put(uri, cacheObject);
		
		try {

			CacheUtil.setCacheMap(context, cacheName, cacheMap);

		} catch (FrameworkException e) {

			e.printStackTrace();
			return false;
		}
		
		return true;
	}

	/**
	 * Any RuntimeException from the bundle lookup is only traced; a null, empty or echoed result
	 * becomes the key itself, which is how callers recognize a miss.
	 */
	public static String getResourceProperty(Context context, String bundle, Locale acceptLanguageLocale, String key) {
		String value = "";

		if (acceptLanguageLocale == null) {
			acceptLanguageLocale = context.getLocale();
		}

		try {
			value = EnoviaResourceBundle.getProperty(context, bundle, acceptLanguageLocale, key);
		} catch (RuntimeException e) {
			try {
				context.printTrace("VOCAPI", "# getResourceProperty() - NLS not found in: " + bundle + "/" + key);
			} catch (MatrixException me) {
				System.out.println("WARNING: exception raised while accessing resource file!");
			}
		}

		if (value == null || value.isEmpty() || value.equalsIgnoreCase(key)) {
			value = key;
		}

		return value;
	}

	/**
	 * "ds6w:Document" is looked up as "Class.Document" in "PLMVocabulary_ds6w"; on a miss the full
	 * original name is returned. The name must contain a colon, which the type branch checks
	 * before calling.
	 */
	public String getNLSOfClassURI(Context context, String classActualName, Locale language) {

		String description = classActualName;
		String originalName = classActualName;
		String prefix = "Class.";
		String[] IdParts = classActualName.split(":", 2);

		String vocabulary = IdParts[0];
		vocabulary = "PLMVocabulary_" + vocabulary;
		classActualName = IdParts[1];

		if (language == null) {
			language = context.getLocale();
		}

		description = EnoviaResourceBundle.getProperty(context, vocabulary, language, prefix + classActualName);

		if (description.isEmpty() || description.equalsIgnoreCase(prefix + classActualName)) {
			description = originalName;
		}

		return description;
	}

	// Transform the JsonObject to a Json builder
	private JsonObjectBuilder objectToBuilder(JsonObject obj) {
		// Copies every entry of the existing object into a new builder.
		JsonObjectBuilder jsonAsBuilder = Json.createObjectBuilder();
		obj.entrySet().forEach(e -> jsonAsBuilder.add(e.getKey(), e.getValue()));

		return jsonAsBuilder;
	}
	
	// Fetches the translation of an attribute range value
	public String getNLSForRange(Context context, String abbreviatedRangeName, String value, Locale language) {
		// Kept for the fallbacks, which need the value with its spaces.
		String originalValue = value;

		String description = null;
		
		// For range "Priority" and value "Very High" the key becomes
		// "x3DSpaceNlsResources.Range.Priority.Very_High".
		value = (abbreviatedRangeName + "." + value).replace(" ", "_");
		
		description = EnoviaResourceBundle.getProperty(context, "x3DSpaceNlsResources", language, "x3DSpaceNlsResources.Range." + value);
		StringList s = new StringList();
		s.add(originalValue);
		
		// A result still containing the bundle name means no entry was found.
		if(description.contains("x3DSpaceNlsResources")) {
			//Fetch Range translations using getAttrRangeI18NStringList into StringList
			try {
				// The range API takes a list, so a single-element list is passed and its first
				// entry is read back.
				StringList strLst = EnoviaResourceBundle.getAttrRangeI18NStringList(context, abbreviatedRangeName, s, language.getLanguage());
				 description=strLst.get(0);
			} catch (MatrixException e) {
				e.printStackTrace();
			}
	
			//If no translations found then take value as it is.
			if(description==null || description.isEmpty() || description.contains("x3DSpaceNlsResources") || description.contains("emxFramework")) {
				description=originalValue;
				description = EnoviaResourceBundle.getProperty(context, "emxFrameworkStringResource", language, "emxFramework.Range." + abbreviatedRangeName + "." + originalValue);
				if(description.contains("emxFramework")) {
					description=originalValue;
				}
			}
		}
		return description;
	}
}
