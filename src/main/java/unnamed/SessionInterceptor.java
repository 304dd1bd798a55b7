/*
 * OkHttp interceptor that makes requests to the gateway's host and port carry a sid query
 * parameter. Requests to other endpoints pass through unchanged, and so do gateway requests that
 * already have a non-empty sid. A gateway request without one triggers a blocking sign-in with an
 * ApiAuthToken and is sent with the returned session's sid.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionInterceptor implements Interceptor {

    private final AuthController authController;

    private final Gateway gatewayApi;

    public SessionInterceptor(AuthController authController, Gateway gatewayApi) {

        Intrinsics.checkParameterIsNotNull(authController, "authController");

        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        this.authController = authController;

        this.gatewayApi = gatewayApi;

    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Intrinsics.checkParameterIsNotNull(chain, "chain");

        Request request = chain.request();

        Intrinsics.checkExpressionValueIsNotNull(request, "request");

        // The base URL is asked from the gateway on every request, so a changed endpoint applies
        // from the next call.
        HttpUrl url = this.gatewayApi.getInstance().provideBaseRequest().url();

        // The scheme matters only through the port. The same host over http (default port 80) does
        // not match an https base URL (port 443).
        HttpUrl requestUrl = request.url();

        // Both compared parts, host() and port(), must equal those of the base URL before a sid is
        // added.
        if (Intrinsics.areEqual((Object) requestUrl.host(), (Object) url.host()) && Intrinsics.areEqual((Object) requestUrl.port(), (Object) url.port()))

            return this.addSessionId(chain, request);

        else {

            Response response = chain.proceed(request);

            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");

            return response;

        }

    }

    // Signs in and appends the session id when a gateway request carries none
    private final synchronized Response addSessionId(Interceptor.Chain chain, Request request) throws IOException {

        // The method is synchronized on this interceptor, so concurrent sid-less gateway requests
        // sign in one at a time, and each of them still signs in separately.
        CharSequence sid = (CharSequence) request.url().queryParameter("sid");

        if (sid == null || sid.length() == 0) {

            // blockingGet holds the OkHttp call thread until sign-in finishes. A failed result's
            // throwable is rethrown unchanged, so an IOException reaches the caller as is.
            AuthResult authResult = (AuthResult) this.authController.authInterface.signIn((SignInMethod) (new ApiAuthToken())).blockingGet();

            if (authResult.isError())

                throw sneakyThrow((Throwable) authResult.getError());

            // setQueryParameter removes every existing sid, including an empty one, before adding
            // the new value.
            HttpUrl url = request.url().newBuilder()

                    .setQueryParameter("sid", ((ApiSession) authResult.getData()).sid)

                    .build();

            Response response = chain.proceed(request.newBuilder().url(url).build());

            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(updatedRequest)");

            return response;

        } else {

            Response response = chain.proceed(request);

            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");

            return response;

        }

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        // The cast to T is erased at runtime, so any Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;

    }

}
