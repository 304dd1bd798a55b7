package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app side's source of the user key that the gateway's ParamsEncryptor uses: the gateway auth
 * token of the current API session (read from the auth interface), decrypted by AuthTokenProvider.
 * DI binds it as the UserKeyProvider of GatewayApiFactory.
 */
public final class ApiClient implements UserKeyProvider {
    private final UserKeyProvider userKeyProvider;

    ApiClient(UserKeyProvider userKeyProvider) {
        this.userKeyProvider = userKeyProvider;
    }

    @Override
    public final UserInfoKey provideUserKey() {
        return this.userKeyProvider.provideUserKey();
    }

    public static final class Builder {
        private final Context context;
        private AuthFunction authFunction;

        public Builder(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.context = context;
        }

        public final Builder setAuthFunction(AuthFunction authFunction) {
            this.authFunction = authFunction;
            return this;
        }

        public final ApiClient build() {
            if (this.authFunction == null) {
                throw new IllegalStateException("An auth function is needed");
            }
            return new ApiClient(new AuthTokenProvider.Factory(this.context).create(this.authFunction).asTokenObservable());
        }

        /** The current API session, read (blocking, off the main thread) from the auth interface. */
        public static final class AuthFunction implements Function0<ApiSession> {
            private final AuthTokenProvider.Factory.BlockingApiSessionSource source;

            public AuthFunction(AuthInterface authInterface) {
                Intrinsics.checkParameterIsNotNull(authInterface, "authInterface");
                this.source = new AuthTokenProvider.Factory.BlockingApiSessionSource(authInterface);
            }

            @Override
            public final ApiSession invoke() {
                return this.source.getApiSession();
            }
        }
    }
}
