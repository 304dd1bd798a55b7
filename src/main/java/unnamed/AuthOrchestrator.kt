/*
 * Runs sign-in and session-status fetches against a SessionProvider one at a time on a single
 * named worker thread, while the calling thread blocks until its own task ends. Each Future is
 * added to loginTasks or refreshTasks under lock when submitted and removed in finally once its
 * caller stops waiting. Provider errors, wait failures and null results are all returned as an
 * AidlResult carrying the throwable instead of being thrown.
 */
package unnamed

import java.util.LinkedList
import unnamed.Logger2.logDebug
import unnamed.Logger2.logInfo
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AuthOrchestrator(private val api: SessionProvider) {

    /**
     * One thread serializes work, so a refresh submitted during a login waits behind it.
     */
    private val executor = Executors.newSingleThreadExecutor(NamedThreadFactory("AuthOrchestrator"))
    @JvmField
    val lock = Object()
    @JvmField
    val refreshTasks = LinkedList<Future<AidlResult<SessionStatus>>>()
    @JvmField
    var loginTasks = LinkedList<Future<AidlResult<SignInResult>>>()

    fun login(signInMethod: SignInMethod): AidlResult<SignInResult> {
        Logger2.logDebug("AuthOrchestrator", "Logging in with %s", signInMethod)
        // Submitting and adding inside one synchronized block puts a task in the list as soon as
        // it is queued.
        val future: Future<AidlResult<SignInResult>> = synchronized(lock) {
            executor.submit(Callable {
                try {
                    // Catching here means the future normally completes with an error AidlResult
                    // rather than failing.
                    AidlResult(this@AuthOrchestrator.api.signIn(signInMethod))
                } catch (e: Throwable) {
                    AidlResult<SignInResult>(e)
                }
            }).also(this.loginTasks::add)
        }

        return try {
            // get blocks until the worker finishes; a null result raises IllegalStateException,
            // which the Throwable branch returns as an error result.
            future.get()?.also {
                if (it.hasData()) {
                    it.data.let { s ->
                        Logger2.logDebug("AuthOrchestrator", "logged in with account %s, retrieved session %s", s.userSso, s.apiSession)
                    }
                }
            } ?: throw IllegalStateException("Login returned a null api session")
        } catch (e: ExecutionException) {
            Logger2.logInfo("AuthOrchestrator", "login failed", e.cause)
            AidlResult(e.cause!!)
        } catch (e: Throwable) {
            Logger2.logInfo("AuthOrchestrator", "login failed", e)
            AidlResult(e)
        } finally {
            removeLoginTask(future)
        }
    }

    /**
     * oldApiSession is used only to log whether the fetched session changed, since fetchStatus
     * takes no argument.
     */
    fun refreshSession(oldApiSession: ApiSession): AidlResult<SessionStatus> {
        val future: Future<AidlResult<SessionStatus>> = synchronized(lock) {
            executor.submit(Callable {
                try {
                    AidlResult(api.fetchStatus())
                } catch (e: Throwable) {
                    AidlResult<SessionStatus>(e)
                }
            }).also(refreshTasks::add)
        }

        return try {
            Logger2.logDebug("AuthOrchestrator", "trying to get future...")
            future.get()?.also {
                // Rethrown so the failure is logged below and returned as a new AidlResult.
                if (it.hasError()) throw it.error
                Logger2.INSTANCE.apply {
                    if (it.data.apiSession == oldApiSession) {
                        logInfo("AuthOrchestrator", "refreshed session is the same old session: %s", it)
                    } else {
                        logDebug("AuthOrchestrator", "refreshed session: %s", it)
                    }
                }
            } ?: throw IllegalStateException("refreshSession returned a null ApiSession")
        } catch (e: Throwable) {
            Logger2.logInfo("AuthOrchestrator", "refreshSession failed", e)
            AidlResult(e)
        } finally {
            removeRefreshTask(future)
        }
    }

    private fun removeRefreshTask(future: Future<AidlResult<SessionStatus>>) {
        synchronized(lock) {
            // remove returns false when the future is no longer listed; that case is only logged.
            if (refreshTasks.remove(future).not()) {
                Logger2.logInfo("AuthOrchestrator", "Failed to remove refresh task from the list")
            }
        }
    }

    private fun removeLoginTask(future: Future<AidlResult<SignInResult>>) {
        synchronized(lock) {
            if (loginTasks.remove(future).not()) {
                Logger2.logInfo("AuthOrchestrator", "Failed to remove login task from the list")
            }
        }
    }
}
