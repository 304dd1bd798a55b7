/*
 * Passes only sessions that have no user session, so the subscriber reacts to logout alone.
 */
package com.garlemex.radio.synchro;

import unnamed.ApiSession;
import io.reactivex.functions.Predicate;

final class InactiveItemFilter<T> implements Predicate<ApiSession>
{
    public static final InactiveItemFilter INSTANCE = new InactiveItemFilter();

    @Override
    public final boolean test(ApiSession it) {
        return !it.hasUserSession();
    }

}
