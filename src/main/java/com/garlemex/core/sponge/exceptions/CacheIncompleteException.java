package com.garlemex.core.sponge.exceptions;

import unnamed.Request2;

/** This exception is used when we try to read a cache entry but it is incomplete. */
public class CacheIncompleteException extends CacheLoadingException {

    /**
     * Constructor.
     * @param request the request whose cache entry is incomplete
     * @param found the number of elements found
     * @param total the total number of elements
     */
    public CacheIncompleteException(Request2 request, int found, int total) {
        super(generateLog(request, found, total));
    }

    /**
     * The request must not be null. "Wanted" is offset plus count: offset 20 and count 10 log
     * "wanted 30 elements".
     */
    private static String generateLog(Request2 request, int found, int total) {
        // 70 is only the initial capacity; longer paths grow the builder.
        return new StringBuilder(70)
                .append("Cache incomplete for ")
                .append("request ").append(request.getPath())
                .append(" - wanted ").append(request.sequenceNumber + request.retryCount)
                .append(" elements but found ").append(found)
                .append(" over ").append(total)
                .toString();
    }
}
