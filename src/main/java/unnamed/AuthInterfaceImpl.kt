/*
 * Exposes sign-in, sign-up, session refresh, logout and session observation by binding to an
 * AuthAidl service through serviceBinder and working on the io scheduler. A serialized
 * BehaviorSubject holds the latest ApiSession. It is seeded once from the session store at
 * construction and then updated by a content observer registered on the store's session URI. Each
 * service call goes through bindToService, which pushes the mapper keys to the service first. A
 * sign-in or refresh result that carries data feeds its filtered nodes to the mapper set and is
 * then wrapped as a success, while any error becomes a failure AuthResult.
 */
package unnamed

import android.content.Context
import android.os.Handler
import com.garlemex.core.auth.AuthError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import unnamed.ApiAuthToken as ApiAuthSignInMethod

class AuthInterfaceImpl private constructor(private val context: Context, private val authProvider: SessionStore, private val serviceBinder: (Context) -> Observable<AuthAidl>, private val mappers: AuthMapperSet) : AuthInterface, GatewayAuthApi {

    /**
     * Serialized because onNext arrives from two threads: the content observer's background
     * handler and the io-scheduler initial load. Being a BehaviorSubject, it replays the latest
     * session to each new observeSession subscriber.
     */
    private val apiSessionSubject = BehaviorSubject.create<ApiSession>().toSerialized()
    private val scheduler = Schedulers.io()
    /**
     * Built once under a lock because bindToService can run on several io threads at once; it
     * merges the keys of every api and user auth mapper.
     */
    private val mappersKeysGateway by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val apiAuthKeys = mappers.apiAuthMappers.flatMap { it.keys2 }
        val userAuthKeys = mappers.userAuthMappers.flatMap(UserDataLoader::getKeys)
        GatewayAuthMappersKeys(apiAuthKeys, userAuthKeys)
    }
    private val signUpOkClient by lazy { OkHttpClient.Builder().build() }

    constructor(context: Context, mappers: AuthMapperSet) : this(context, SessionStore.Factory.create(context), DeferredContextObservable.INSTANCE as (Context) -> Observable<AuthAidl>, mappers) {

    }

    init {
        // The handler uses the background thread's looper, so store change notifications reach the
        // subject off the main thread.
        val apiSessionObserver = SessionChangeObserver(authProvider, { apiSessionSubject.onNext(it) }, Handler(BackgroundHandler.getBackgroundThread().looper))
        authProvider.contentResolver.registerContentObserver(authProvider.contract.apiSessionUri, true, apiSessionObserver)

        // Deferred so loadSession runs on the io scheduler, not the constructing thread; a failed
        // load is logged and replaced by ApiSession.EMPTY, so subscribers still get a first value.
        Single.defer { Single.just(authProvider.loadSession()) }
                .subscribeOn(scheduler)
                .doOnError { Logger2.logError("AuthInterfaceImpl", "Failed to retrieve apiSession the first time", it) }
                .onErrorReturnItem(ApiSession.EMPTY)
                .subscribe({ apiSessionSubject.onNext(it) }, Functions.ON_ERROR_MISSING)
    }

    override fun getInterceptor() = GatewayAuthInterceptor(this, GatewayManager.getGateway())

    override fun observeSession(): Observable<ApiSession> {
        // Drops a session equal to the previous one, such as the initial load and an observer
        // notification reporting the same session.
        return apiSessionSubject.distinctUntilChanged()
    }

    /**
     * Fire-and-forget: logout runs on the first binding emission, and any error is logged and then
     * swallowed, so callers get no outcome.
     */
    override fun clearSession() {
        bindToService()
                .doOnNext { it.logout() }
                .doOnError { Logger2.logError("AuthInterfaceImpl", "Failed to logout", it) }
                .firstOrError()
                .ignoreElement()
                .onErrorComplete { true }
                .subscribe()
    }

    override fun signIn(signInMethod: SignInMethod): Single<AuthResult<ApiSession>> {
        return loginInternal(signInMethod).firstOrError()
    }

    /**
     * An AidlResult without data has its error rethrown so onErrorReturn turns it into a failure;
     * mappers run only for filtered nodes that are non-null.
     */
    private fun loginInternal(signInMethod: SignInMethod) =
            bindToService()
                    .map { it.signIn(signInMethod) }
                    .map { if (it.hasData()) it.data as SignInResult else throw it.error }
                    .doOnNext { it.filteredApiAuthNode?.let(mappers::applyApiAuthMappers) }
                    .doOnNext { it.filteredUserAuthNode?.let(mappers::applyUserAuthMappers) }
                    .map { it.apiSession }
                    .map { AuthResult.success(it) }
                    .onErrorReturn { AuthResult.failure(AuthError(it)) }

    /**
     * Signs in first with an ApiAuthToken method, and SignUpComposer turns that sign-in stream
     * into the sign-up result.
     */
    override fun signUp(signUpMethod: SignUpMethod): Single<AuthResult<Arl>> {
        return loginInternal(ApiAuthSignInMethod())
                .compose(SignUpComposer(context, signUpOkClient, GatewayManager.getGateway(), this, signUpMethod))
                .firstOrError()
                .observeOn(scheduler) // firstOrError frees the io worker it runs on; a caller that blocks (SignUpResultMapper) must not hold it

    }

    override fun refreshSession(oldApiSession: ApiSession): Single<AuthResult<ApiSession>> {
        return invalidateAndRefreshApiSession(oldApiSession)
                .firstOrError()
    }

    /**
     * Java callers see this as invalidateAndRefresh; it follows the same pipeline as loginInternal
     * but calls restoreSession with the old session.
     */
    @JvmName("invalidateAndRefresh")
    fun invalidateAndRefreshApiSession(oldApiSession: ApiSession) =
            bindToService()
                    .map { it.restoreSession(oldApiSession) }
                    .map { if (it.hasData()) it.data as SessionStatus else throw it.error }
                    .doOnNext { it.filteredApiAuthNode?.let(mappers::applyApiAuthMappers) }
                    .doOnNext { it.filteredUserAuthNode?.let(mappers::applyUserAuthMappers) }
                    .map { it.apiSession }
                    .map { AuthResult.success(it) }
                    .onErrorReturn { AuthResult.failure(AuthError(it)) }

    /**
     * Both subscribeOn and observeOn use io, so binding and every later map or mapper call stay
     * off the caller's thread; updateKeys runs before each service reaches signIn, restoreSession
     * or logout.
     */
    private fun bindToService() =
            serviceBinder(context)
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .doOnNext { it.updateKeys(mappersKeysGateway) }
}
