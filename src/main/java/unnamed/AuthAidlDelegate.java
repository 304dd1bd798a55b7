/*
 * Coordinates invalidation and refresh of the stored API session across concurrent callers.
 * invalidateAndRefreshApiSession checks once without the lock, checks again under it, marks the
 * stored session invalid through the content resolver, and then calls refreshSession.
 * refreshSession asks the orchestrator for a new session and saves it only if it differs. Both
 * methods synchronize on the same private lock, and because Java monitors are reentrant,
 * refreshSession can take it again while invalidateAndRefreshApiSession already holds it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Invalidates and refreshes the stored API session, one caller at a time.
 */
public final class AuthAidlDelegate {

    public final SessionStore authProvider;
    public final AccountStore ssoProvider;
    public final AuthOrchestrator authOrchestrator;
    /**
     * Serializes the whole check, invalidate and refresh sequence, so only one caller at a time
     * can invalidate and refresh.
     */
    private final Object lock;

    public AuthAidlDelegate(SessionStore authProvider, AccountStore ssoProvider, AuthOrchestrator authOrchestrator) {

        Intrinsics.checkParameterIsNotNull(authProvider, "authProvider");
        Intrinsics.checkParameterIsNotNull(ssoProvider, "ssoProvider");
        Intrinsics.checkParameterIsNotNull(authOrchestrator, "authOrchestrator");

        this.authProvider = authProvider;
        this.ssoProvider = ssoProvider;
        this.authOrchestrator = authOrchestrator;
        this.lock = new Object();
    }

    public final AidlResult<SessionStatus> invalidateAndRefreshApiSession(ApiSession oldApiSession) {
        Intrinsics.checkParameterIsNotNull(oldApiSession, "oldApiSession");

        Logger2.INSTANCE.logDebug("AuthAidlDelegate", "invalidateAndRefreshApiSession");

        // Quick escape to verify first if session has actually already been
        // refreshed by previous call
        ApiSession currentSession = authProvider.loadSession();
        // Returns early only when the stored session differs from the caller's old one and does
        // not itself need refresh. If they are equal, or the stored one also needs refresh,
        // control falls through to the locked path.
        if (!Intrinsics.areEqual(oldApiSession, currentSession) && !currentSession.needsRefresh()) {
            // The active session is different from the one exposed in argument,
            // that means that the session has been refreshed meanwhile
            // (probably from another client)
            Logger2.INSTANCE.logDebug("AuthAidlDelegate", "No need to invalidate, session already refreshed");

            return new AidlResult<>(new SessionStatus(currentSession, null, null));
        }

        synchronized(lock) {
            // Reloads under the lock because another thread may have refreshed the session between
            // the unlocked check and taking the lock.
            currentSession = authProvider.loadSession();
            Logger2.INSTANCE.logDebug("AuthAidlDelegate", "old     session = %s", oldApiSession);
            Logger2.INSTANCE.logDebug("AuthAidlDelegate", "current session = %s", currentSession);

            // Abort if session has changed meanwhile
            if (!Intrinsics.areEqual(oldApiSession, currentSession) && !currentSession.needsRefresh()) {
                Logger2.INSTANCE.logDebug("AuthAidlDelegate", "No need to invalidate, session already refreshed");

                return new AidlResult<>(new SessionStatus(currentSession, null, null));
            }

            Logger2.INSTANCE.logDebug("AuthAidlDelegate", "invalidating session");
            SessionStore store = authProvider;
            // Updates the contract's invalidate URI with no values or selection. This runs before
            // refreshSession, which reloads the session after the update.
            store.contentResolver.update(store.contract.invalidateUri, null, null, null);

            return refreshSession();
        }
    }

    private AidlResult<SessionStatus> refreshSession() {
        synchronized(lock) {
            ApiSession currentSession = authProvider.loadSession();
            // A session that no longer needs refresh is returned as it is, without calling the
            // orchestrator.
            if (currentSession.needsRefresh()) {
                Logger2.INSTANCE.logDebug("AuthAidlDelegate", "Refreshing session %s...", currentSession);

                AidlResult<SessionStatus> aidlResult = authOrchestrator.refreshSession(currentSession);

                if (aidlResult.hasData()) {
                    ApiSession newSession = aidlResult.getData().apiSession;
                    // Saves only a session that differs from the current one, so an identical
                    // result costs no write. An error result has no data, saves nothing, and is
                    // returned to the caller unchanged.
                    if (!Intrinsics.areEqual(newSession, currentSession)) {
                        authProvider.saveSession(newSession);
                    }
                }
                return aidlResult;
            } else {
                // Quick escape if the session is already refreshed
                Logger2.INSTANCE.logDebug("AuthAidlDelegate", "Session already refreshed, quick returning");

                return new AidlResult<>(new SessionStatus(currentSession, null, null));
            }
        }
    }
}
