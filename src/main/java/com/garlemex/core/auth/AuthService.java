/*
 * Bound Android service whose binder lets clients sign in, log out, restore a session and supply
 * gateway keys. updateKeys must run first: it builds the AuthGateway kept in the volatile delegate
 * field. The lazily built AuthAidlDelegate coordinator reads that field on first use and throws if
 * it is still null. signIn, logout and restoreSession all go through getCoordinator, which pairs
 * store instances from the factory fields with an AuthOrchestrator wrapping the gateway. A
 * successful sign-in is persisted through those stores, and logout cancels in-flight tasks before
 * clearing them.
 */
package com.garlemex.core.auth;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.util.concurrent.Future;

import unnamed.AccountStore;
import unnamed.AidlResult;
import unnamed.ApiSession;
import unnamed.AuthAidl;
import unnamed.AuthAidlDelegate;
import unnamed.AuthGateway;
import unnamed.AuthOrchestrator;
import unnamed.AuthTokenProvider;
import unnamed.CurrentTimeProviderHolder;
import kotlin.jvm.functions.Function0;
import unnamed.GatewayAuthMappersKeys;
import unnamed.GatewayManager;
import unnamed.HttpClientHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LicenseDecryptor;
import unnamed.Logger2;
import unnamed.SessionProvider;
import unnamed.SessionStatus;
import unnamed.SessionStore;
import unnamed.SignInMethod;
import unnamed.SignInResult;
import unnamed.SystemClock2;
import kotlin.Unit;
import unnamed.UserSso;
import unnamed.UserSsoMapper;

// Binder 服务：暴露登录/登出/刷新 API，以及网关初始化入口（initialize）
public final class AuthService extends Service {
    /**
     * The same binder instance is returned from every onBind, so all clients share one coordinator
     * and one gateway.
     */
    private final AuthAidl.Stub binder;
    /**
     * kotlin's default lazy is synchronized, so only one coordinator is ever built. If building it
     * throws because updateKeys has not run, nothing is cached and a later call tries again.
     */
    private final Lazy coordinatorLazy;
    /**
     * Factories, not cached objects: each invoke creates a new store through the Companion
     * factory, bound to this service as context.
     */
    private final Function0<AccountStore> userStoreLazy;
    private final Function0<SessionStore> sessionStoreLazy;
    /**
     * Produces SystemClock2 time sources through StoreFactory.INSTANCE, not keys.
     */
    private final Function0<SystemClock2> gatewayKeysLazy;
    /**
     * Written only by updateKeys. It is volatile so the binder thread that builds the coordinator
     * sees a gateway written on another binder thread.
     */
    private volatile SessionProvider delegate;

    /**
     * Static accessors through which the anonymous classes below read and write this service's
     * private fields.
     */
    public static final SessionProvider getDelegate(AuthService $this) {
        return $this.delegate;
    }

    public static final void setDelegate(AuthService $this, SessionProvider provider) {
        $this.delegate = provider;
    }

    public static final Function0 getSessionStore(AuthService $this) {
        return $this.sessionStoreLazy;
    }

    public static final Function0 getUserStore(AuthService $this) {
        return $this.userStoreLazy;
    }

    // 返回每次调用都新建时间源实例的工厂
    public static final Function0 getGatewayKeys(AuthService $this) {
        return $this.gatewayKeysLazy;
    }

    public AuthService() {

        this.sessionStoreLazy = new Function0<SessionStore>() {
            @Override
            public final SessionStore invoke() {
                SessionStore.Factory companion = SessionStore.Companion;
                return companion.create(AuthService.this);
            }
        };

        this.userStoreLazy = new Function0<AccountStore>() {
            @Override
            public final AccountStore invoke() {
                AccountStore.Factory companion = AccountStore.Companion;
                return companion.create(AuthService.this);
            }
        };

        this.gatewayKeysLazy = StoreFactory.INSTANCE;

        // 懒加载 coordinator：若 delegate 尚未 initialize 则抛错提示调用方先 init
        this.coordinatorLazy = LazyKt.lazy(new Function0<AuthAidlDelegate>() {
            @Override
            public final AuthAidlDelegate invoke() {
                // Read once. The coordinator keeps this gateway for the life of the service, and
                // updateKeys never replaces a non-null delegate.
                SessionProvider gateway = AuthService.getDelegate(AuthService.this);

                if (gateway == null) {
                    throw new IllegalStateException("You must initialize the api before calling an action");
                }

                // Each dependency is created fresh here. After that, the same SessionStore and
                // AccountStore objects serve every later call through this coordinator.
                return new AuthAidlDelegate(
                        (SessionStore) AuthService.getSessionStore(AuthService.this).invoke(),
                        (AccountStore) AuthService.getUserStore(AuthService.this).invoke(),
                        new AuthOrchestrator(gateway));
            }
        });

        this.binder = new AuthAidl.Stub() {
            // signIn 代理到 AuthOrchestrator；成功登录后把下发 session/SSO 持久化并记录日志
            @Override
            public final AidlResult<SignInResult> signIn(SignInMethod method) {
                // The coordinator is resolved before the null check, so a missing updateKeys
                // surfaces as IllegalStateException even when method is null.
                AuthAidlDelegate authDelegate = AuthService.getCoordinator(AuthService.this);

                if (method == null) {
                    throw new IllegalArgumentException("Strategy cannot be null");
                }

                // 调用 orchestrator 执行登录
                AidlResult<SignInResult> signInResultWrapper = authDelegate.authOrchestrator.login(method);

                // Only a result that carries data is persisted. An error result goes back to the
                // caller unchanged.
                if (signInResultWrapper.hasData()) {
                    SignInResult result = signInResultWrapper.getData();

                    ApiSession apiSession = result.apiSession;

                    Logger2.logDebug("AuthAidlDelegate", "Login success with session %s", (Object[]) new ApiSession[]{apiSession});

                    // The session is saved for every successful login. The SSO data below is saved
                    // only when the session has a user session and userSso is non-null.
                    authDelegate.authProvider.saveSession(apiSession);

                    if (apiSession.hasUserSession() && result.userSso != null) {
                        AccountStore ssoProvider = authDelegate.ssoProvider;

                        UserSso userSso = result.userSso;

                        Intrinsics.checkNotNullParameter(userSso, "userSSO");

                        ContentResolver contentResolver = ssoProvider.contentResolver;
                        Uri accountUri = ssoProvider.accountContract.accountUri;
                        UserSsoMapper parser = ssoProvider.parser;

                        Intrinsics.checkNotNullParameter(userSso, "userSSO");

                        ContentValues contentValues = new ContentValues();
                        // The SSO is stored as JSON in the cv__json column, the same column
                        // SSOContentProvider.insert reads.
                        contentValues.put("cv__json", parser.serialize(userSso));
                        contentResolver.insert(accountUri, contentValues);
                    }
                }

                return signInResultWrapper;
            }

            // logout 取消 orchestrator 的所有 pending 任务后清空 session 与 SSO 数据
            @Override
            public final void logout() {
                AuthAidlDelegate authDelegate = AuthService.getCoordinator(AuthService.this);

                Logger2.logDebug("AuthAidlDelegate", "logout");

                AuthOrchestrator authOrchestrator = authDelegate.authOrchestrator;

                synchronized (authOrchestrator.lock) {
                    synchronized (authOrchestrator.lock) {
                        // cancel(true) also interrupts login and refresh tasks that are already
                        // running. Both lists are then cleared so no cancelled future stays
                        // tracked.
                        for (Future<AidlResult<SignInResult>> future : authOrchestrator.loginTasks) {
                            future.cancel(true);
                        }
                        authOrchestrator.loginTasks.clear();
                        Unit unit = Unit.INSTANCE;
                    }

                    synchronized (authOrchestrator.lock) {
                        for (Future<AidlResult<SessionStatus>> future : authOrchestrator.refreshTasks) {
                            future.cancel(true);
                        }
                        authOrchestrator.refreshTasks.clear();
                        Unit unit = Unit.INSTANCE;
                    }
                    Unit unit = Unit.INSTANCE;
                }

                // The session is overwritten with ApiSession.EMPTY rather than removed. The SSO
                // data is then deleted through the whole account URI, with no selection.
                authDelegate.authProvider.saveSession(ApiSession.EMPTY);

                AccountStore accountStore = authDelegate.ssoProvider;
                accountStore.contentResolver.delete(accountStore.accountContract.accountUri, null, null);
            }

            // 代理到 coordinator.invalidateAndRefreshApiSession
            @Override
            public final AidlResult<SessionStatus> restoreSession(ApiSession apiSession) {
                Intrinsics.checkNotNullParameter(apiSession, "apiSession");

                // Fails with IllegalStateException through getCoordinator if updateKeys has not
                // run yet.
                return AuthService.getCoordinator(AuthService.this).invalidateAndRefreshApiSession(apiSession);
            }

            // 首次调用时构造 AuthGateway 实例并存入 delegate，后续调用 no-op
            @Override
            public final synchronized void updateKeys(GatewayAuthMappersKeys keys) {
                Intrinsics.checkNotNullParameter(keys, "gatewayAuthMappersKeys");

                // The method is synchronized on the binder, so two concurrent first calls cannot
                // both build a gateway. Keys passed in any later call are ignored.
                if (AuthService.getDelegate(AuthService.this) != null) {
                    return;
                }

                // getGatewayKeys is invoked twice here, so CurrentTimeProviderHolder and the
                // gateway each receive their own SystemClock2 instance.
                AuthService.setDelegate(AuthService.this, new AuthGateway(
                        GatewayManager.getGateway(),
                        (SessionStore) AuthService.getSessionStore(AuthService.this).invoke(),
                        (AccountStore) AuthService.getUserStore(AuthService.this).invoke(),
                        HttpClientHolder.httpClient,
                        new AuthTokenProvider.Factory(AuthService.this),
                        new LicenseDecryptor(),
                        new CurrentTimeProviderHolder((SystemClock2) AuthService.getGatewayKeys(AuthService.this).invoke()),
                        (SystemClock2) AuthService.getGatewayKeys(AuthService.this).invoke(),
                        keys));
            }
        };
    }

    @Override
    public void onCreate() {

        Logger2.logDebug("AuthService", "onCreate");

        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        Logger2.logDebug("AuthService", "onBind");

        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        Logger2.logDebug("AuthService", "onUnbind");

        // Returning false means onRebind is not called when clients bind again later.
        return false;
    }

    @Override
    public void onDestroy() {

        Logger2.logDebug("AuthService", "onDestroy");

        super.onDestroy();
    }

    /**
     * The first call builds the coordinator through coordinatorLazy; later calls return that same
     * instance.
     */
    public static final AuthAidlDelegate getCoordinator(AuthService $this) {
        return ((AuthAidlDelegate) $this.coordinatorLazy.getValue());
    }
}
