// Stand-in for the 3DSpace server's cache (the host can't be had here): named maps held in memory for the whole server.
package com.matrixone.apps.domain.util;

import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;

public class CacheUtil {

	private static final Map<String, Map> CACHE_MAPS = new HashMap<String, Map>();

	// a name not stored yet gives a new empty map
	public static synchronized Map getCacheMap(Context context, String name) throws FrameworkException {
		return CACHE_MAPS.getOrDefault(name, new HashMap());
	}

	public static synchronized void setCacheMap(Context context, String name, Map map) throws FrameworkException {
		CACHE_MAPS.put(name, map);
	}
}
