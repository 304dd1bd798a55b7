package com.garlemex.core.legacy.cache.download.network;

import java.util.List;
import java.util.Map;

/**
 * Unable to HEAD the requested file.
 */
public class FileHeadRequestError extends RuntimeException {

	/** The result header fields, mapping header names to header value. */
	private final Map<String, List<String>> mHeaderFields;

	/**
	 * Instanciates a new file head request error.
	 * 
	 * @param headerFields the result header fields, mapping header names to header value.
	 */
	public FileHeadRequestError(final Map<String, List<String>> headerFields) {
		// No message is set, so getMessage() returns null and the details live only in the header
		// map.
		super();
		// The caller's map reference is stored as is, so later changes to it show here.
		mHeaderFields = headerFields;
	}
}
