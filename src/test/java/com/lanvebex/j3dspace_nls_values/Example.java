/*
 * Adds two business objects with titled names, then prints the URI, the value and its NLS text for
 * each URI=VALUE argument, passing a null Locale so the context's language applies.
 */
package com.lanvebex.j3dspace_nls_values;

import com.lanvebex.j3dspace_nls_values_itfs.I3DSpaceNLSValuesAccess;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.Locale;

import matrix.db.Context;

// Calls the library as 3DSpace would: prints the NLS value of each URI=VALUE in the given language
public class Example {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("usage: Example LANGUAGE URI=VALUE... (for ds6w:status, VALUE may be Policy.State)");
			return;
		}
		// args[0] gives the language, so "fr" builds new Locale("fr").
		Context context = new Context(new Locale(args[0]));
		// These titles are what the project and organization URIs show as NLS.
		MqlUtil.mqlCommand(context, "add bus $1 $2 $3 Title $4", "PnOProject", "Common Space", "-", "Espace commun");
		MqlUtil.mqlCommand(context, "add bus $1 $2 $3 Title $4", "Organization", "Company A", "1", "Société A");

		I3DSpaceNLSValuesAccess access = J3DSpaceNLSValuesManager.get3DSpaceNLSValuesAccess();
		for (int i = 1; i < args.length; i++) {
			// The limit of 2 keeps any further "=" inside the value; an argument without "=" has
			// no uriValue[1] and ends the run with an ArrayIndexOutOfBoundsException.
			String[] uriValue = args[i].split("=", 2);
			System.out.println(uriValue[0] + " " + uriValue[1] + " -> "
					+ access.getNLSForIndexValue(context, uriValue[0], uriValue[1], null));
		}
	}
}
