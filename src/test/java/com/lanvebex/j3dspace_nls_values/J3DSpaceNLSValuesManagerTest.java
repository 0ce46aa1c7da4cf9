/*
 * Checks every kind of lookup through one access object against French bundles and two titled
 * business objects. It also checks what stays untranslated, the per-language cache, attribute
 * ranges and class URIs. All tests share one French context, and null is passed as Locale to mean
 * the context's language.
 */
package com.lanvebex.j3dspace_nls_values;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lanvebex.j3dspace_nls_values_itfs.I3DSpaceNLSValuesAccess;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.Locale;

import matrix.db.Context;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Each job through get3DSpaceNLSValuesAccess(), on the sample bundles of src/test/resources
class J3DSpaceNLSValuesManagerTest {

	private static final Context CONTEXT = new Context(Locale.FRENCH);

	private final I3DSpaceNLSValuesAccess access = J3DSpaceNLSValuesManager.get3DSpaceNLSValuesAccess();

	/**
	 * Runs once before all tests, since the MQL store appends each "add bus" it gets.
	 */
	@BeforeAll
	static void addBusinessObjects() throws Exception {
		MqlUtil.mqlCommand(CONTEXT, "add bus $1 $2 $3 Title $4", "PnOProject", "Common Space", "-", "Espace commun");
		MqlUtil.mqlCommand(CONTEXT, "add bus $1 $2 $3 Title $4", "Organization", "Company A", "1", "Société A");
	}

	// NLS in the context's language
	private String nls(String uri, String value) {
		return access.getNLSForIndexValue(CONTEXT, uri, value, null);
	}

	@Test
	void policy() {
		assertEquals("Modification technique", nls("ds6w:policy", "Engineering Change"));
		assertEquals("Publication de document", nls("ds6w:policy", "Document Release"));
		// A policy with no translation comes back as the value itself.
		assertEquals("Unknown", nls("ds6w:policy", "Unknown"));
	}

	@Test
	void stateOfPolicy() {
		// The value can carry the policy before the dot and the state after it.
		assertEquals("Figé", nls("ds6w:status", "Engineering Change.Frozen"));
		// The policy can instead come as parentName; a state without a translation under a known
		// policy gives an empty string, not the value.
		assertEquals("En cours", access.getNLSForIndexValue(CONTEXT, "ds6w:status", "In Work", "Engineering Change", null));
		assertEquals("", access.getNLSForIndexValue(CONTEXT, "ds6w:status", "Obsolete", "Engineering Change", null));
	}

	@Test
	void typeAndInterface() {
		assertEquals("Pièce", nls("ds6w:type", "Part"));
		assertEquals("Effectivité", nls("ds6w:typeExtension", "Effectivity"));
		assertEquals("Dessin", nls("ds6w:businessType", "Drawing"));
		assertEquals("Document (classe)", nls("ds6w:kind", "ds6w:Document"));
		assertEquals("Widget", nls("ds6w:type", "Widget"));
		// In Java source, "Part\\Base" is the path Part\Base at run time, passed with parent
		// "Design"; the expected text is not the translation of "Custom Part" itself.
		assertEquals("Élément de base",
				access.getNLSForIndexValue(CONTEXT, "ds6w:type", "Custom Part", "Design", "Part\\Base", null));
	}

	@Test
	void collaborativeSpaceAndDataSource() {
		assertEquals("Espace commun", nls("ds6w:project", "Common Space"));
		// Only a "3DSpace/" source is resolved as a collaborative space after its prefix; any
		// other source gives the rest after the first slash, untranslated.
		assertEquals("Espace commun", nls("ds6w:dataSource", "3DSpace/Common Space"));
		assertEquals("Community/News", nls("ds6w:dataSource", "3DSwym/Community/News"));
	}

	@Test
	void organization() {
		assertEquals("Société A", nls("ds6w:organizationResponsible", "Company A"));
		// An organization with no business object keeps its name.
		assertEquals("Company B", nls("ds6wg:Department", "Company B"));
	}

	@Test
	void vocabularyValue() {
		assertEquals("Haute", nls("ds6w:priority", "High"));
		assertEquals("Basse", nls("ds6w:priority", "Low"));
		assertEquals("Moyenne", nls("ds6w:priority", "Medium"));
		// A vocabulary value without a bundle key keeps its value.
		assertEquals("Urgent", nls("ds6w:priority", "Urgent"));
	}

	@Test
	void notTranslated() {
		// "High" stays untranslated under the ds6wg prefix and under date, dimension, cost and
		// person URIs. Under ds6w:priority, a value starting with "<?xml" is also returned
		// untouched.
		assertEquals("High", nls("ds6wg:priority", "High"));
		assertEquals("High", nls("ds6w:created", "High"));
		assertEquals("High", nls("ds6w:length", "High"));
		assertEquals("High", nls("ds6w:unitCost", "High"));
		assertEquals("Company A", nls("ds6w:responsible", "Company A"));
		assertEquals("<?xml High", nls("ds6w:priority", "<?xml High"));
	}

	@Test
	void cachePerLanguage() {
		// This call fills the "fr" cache; "de" then gives null, because the locale is part of the
		// key.
		nls("ds6w:policy", "Engineering Change");
		assertEquals("Modification technique", access.getValueNlsFromCache(CONTEXT, "ds6w:policy", "Engineering Change", "fr"));
		assertNull(access.getValueNlsFromCache(CONTEXT, "ds6w:policy", "Engineering Change", "de"));
		// A value put in the cache by hand is what the French lookup returns. The English lookup
		// still gives the bundle's own text.
		access.addValueNlsToCache(CONTEXT, "ds6w:priority", "Normal", "Normale", "fr");
		assertEquals("Normale", nls("ds6w:priority", "Normal"));
		assertEquals("Normal priority", access.getNLSForIndexValue(CONTEXT, "ds6w:priority", "Normal", Locale.ENGLISH));
	}

	@Test
	void attributeRange() {
		assertEquals("Rouge", access.getNLSForRange(CONTEXT, "Color", "Red", Locale.FRENCH));
		// Spaces in range values become underscores in the bundle key.
		assertEquals("Bleu foncé", access.getNLSForRange(CONTEXT, "Color", "Dark Blue", Locale.FRENCH));
		// A range value with no key keeps the value.
		assertEquals("Green", access.getNLSForRange(CONTEXT, "Color", "Green", Locale.FRENCH));
	}

	@Test
	void resourcePropertyAndClassURI() {
		// A null locale falls back to the context's French; a missing key returns the key itself.
		assertEquals("Haute", J3DSpaceNLSValuesManager.getResourceProperty(CONTEXT, "PLMVocabulary_ds6w", null, "priority.High"));
		assertEquals("priority.None", J3DSpaceNLSValuesManager.getResourceProperty(CONTEXT, "PLMVocabulary_ds6w", null, "priority.None"));
		assertEquals("Document (classe)", access.getNLSOfClassURI(CONTEXT, "ds6w:Document", null));
		// An unknown class URI returns the name as given.
		assertEquals("ds6w:Unknown", access.getNLSOfClassURI(CONTEXT, "ds6w:Unknown", null));
	}
}
