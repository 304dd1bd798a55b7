/*
 * Supplies the sign-in and sign-up activities with view-model factories built over one user
 * manager that is assembled on first use. The first injection registers the auth content
 * providers, binds the auth service and wires the network-module factories into cached providers;
 * later injections in the same app instance reuse that graph.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.garlemex.core.auth.AuthService;
import com.garlemex.core.auth.contentproviders.AuthContentProvider;
import com.garlemex.core.auth.contentproviders.SSOContentProvider;
import com.garlemex.radio.main.signin.SignInActivity;
import com.garlemex.radio.main.signup.SignUpActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Test application for the sign-in and sign-up screens: it joins the account graph with the
 * providers AppComponent2 uses (session, auth interface, controller, gateway, cache, user manager)
 * and injects the screens' view-model factories as AppComponent2's injectors do. The auth service
 * and its content providers are the app's own, set up as Robolectric needs them.
 */
public class AuthScreensApp extends Application implements HasActivityInjector {
    /**
     * Built on the first injection and then cached, so every activity injected in this app
     * instance shares one user manager and one gateway.
     */
    private Provider<UserManager> userManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so it is in place before any activity is injected.
        SecretStore.setKey(XorUtils.decode(new int[0])); // as App.onCreate does
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // The injector serves only the two auth screens: any activity that is not a SignUpActivity
        // is treated as a SignInActivity.
        return activity -> {
            if (activity instanceof SignUpActivity) {
                ((SignUpActivity) activity).signUpViewModelFactory =
                        (SignUpViewModel.Factory) new SignUpViewModelFactoryProvider(new SignUpModule(), userManager()).get();
            } else {
                ((SignInActivity) activity).viewModelFactory =
                        (SignInViewModel.Factory) new SignInViewModelFactoryProvider(new SignInModule(), userManager(), new SessionStoreProvider(new NetworkModule(), () -> activity.getApplicationContext())).get();
            }
        };
    }

    @SuppressWarnings("unchecked")
    private Provider<UserManager> userManager() {
        if (userManager != null) {
            return userManager;
        }
        // The providers and the service are set up before any factory runs, so the auth interface
        // and session store can reach them through the resolver and the service binding.
        Robolectric.setupContentProvider(AuthContentProvider.class, getPackageName() + ".auth.provider");
        Robolectric.setupContentProvider(SSOContentProvider.class, getPackageName() + ".deezer.sso.provider");
        AuthService service = Robolectric.setupService(AuthService.class);
        // This makes a bindService call for AuthService receive the binder from onBind, so binding
        // succeeds inside Robolectric.
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, AuthService.class), service.onBind(new Intent()));

        // One gateway per process: each test is a new start of the app.
        GatewayImpl.gatewayInstance = null;
        // Providers are declared in dependency order, because each one must exist before it is
        // passed to the next factory.
        NetworkModule m = new NetworkModule();
        Provider<Context> context = () -> this;
        // DoubleCheck.provider caches the first object a factory makes; the clock and logger are
        // not wrapped, so each get on them builds a new one.
        Provider session = DoubleCheck.provider(new AuthSessionFactory(m, context));
        Provider auth = DoubleCheck.provider(new AuthInterfaceFactory(m, context, DoubleCheck.provider(new AuthMapperFactory(m, session))));
        Provider controller = DoubleCheck.provider(new AuthControllerFactory(m, auth));
        Provider user = DoubleCheck.provider(new AuthControllerProvider(m, controller));
        Provider clock = new ServerTimeProviderFactory(m);
        Provider gateway = DoubleCheck.provider(new GatewayApiFactory(m, context, DoubleCheck.provider(new SessionIdProviderFactory(m, controller)),
                user, clock, DoubleCheck.provider(new ApiClientProvider(m, context, auth))));
        Provider logger = new LoggerProvider(m, new LoggerFactoryProvider(m));
        Provider runner = DoubleCheck.provider(new NetworkRequestRunnerFactory(m, DoubleCheck.provider(new OkHttpClientFactory(m, gateway, auth, controller)), logger));
        Provider sponge = DoubleCheck.provider(new SpongeControllerFactory(m, context, user, clock, runner, logger,
                DoubleCheck.provider(new ConnectivityHandlerProvider(m, context))));
        // The user manager joins the controller, user, sponge, sponge repository and session
        // providers, and the repository is built over the same gateway as the rest.
        userManager = DoubleCheck.provider(new AuthManagerProvider(m, controller, user, sponge,
                DoubleCheck.provider(new SpongeRepositoryFactory(m, gateway, sponge)), session));
        return userManager;
    }
}
