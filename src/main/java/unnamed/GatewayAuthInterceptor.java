/*
 * OkHttp interceptor that recovers from gateway auth errors reported inside successful JSON
 * responses. For requests to the gateway's host and port, it sends the request, buffers the JSON
 * body and parses it for an API error. On a need-API-auth or need-user-auth error, it refreshes
 * the session if the request's sid is stale, rebuilds the URL with the current sid and arl, and
 * sends the request once more. Other responses are returned, and any body that was already
 * consumed is rebuilt from the buffered bytes.
 */
package unnamed;

import com.garlemex.core.gatewayapi.error.ApiException;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import kotlin.jvm.functions.Function1;

public final class GatewayAuthInterceptor implements Interceptor {

    private final GatewayAuthApi authInterface;
    private final Gateway gatewayApi;

    public GatewayAuthInterceptor(GatewayAuthApi authInterface, Gateway gatewayApi) {

        Intrinsics.checkParameterIsNotNull(authInterface, "authInterface");
        Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");

        this.authInterface = authInterface;
        this.gatewayApi = gatewayApi;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Intrinsics.checkParameterIsNotNull(chain, "chain");

        Request request = chain.request();
        Intrinsics.checkExpressionValueIsNotNull(request, "request");
        // The base URL is fetched on every request, so the host and port comparison follows the
        // gateway instance currently provided.
        HttpUrl gatewayUrl = gatewayApi.getInstance().provideBaseRequest().url();

        HttpUrl requestUrl = request.url();

        // Error handling applies only when both host() and port() of the request URL equal those of the
        // gateway base URL. All other requests are proceeded unchanged.
        if (!(!Intrinsics.areEqual((Object) requestUrl.host(), (Object) gatewayUrl.host()) || !Intrinsics.areEqual((Object) requestUrl.port(), (Object) gatewayUrl.port()))) {
            return handleAuthError(chain, request);
        }

        Response response = chain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");

        return response;
    }

    private final Response handleAuthError(Interceptor.Chain chain, Request request) throws IOException {

        // Non-2xx responses and responses with no body are returned untouched; gateway errors are
        // looked for only in successful bodies.
        Response firstResponse = chain.proceed(request);
        ResponseBody body = firstResponse.body();
        Intrinsics.checkExpressionValueIsNotNull(firstResponse, "firstResponse");
        if (!firstResponse.isSuccessful() || body == null) {
            return firstResponse;
        }
        MediaType contentType = body.contentType();
        // Only a media subtype of exactly json is inspected. For example, application/json goes
        // on, while text/plain or a missing content type returns the first response as it is.
        if (!Intrinsics.areEqual(contentType != null ? contentType.subtype() : contentType, (Object) "json")) {
            body = null;
        }
        if (body == null) {
            return firstResponse;
        }
        // Reading the bytes consumes the original body stream, so later returns hand back a
        // response rebuilt from these bytes.
        byte[] bytes = body.bytes();
        if (bytes == null) {
            return firstResponse;
        }

        Response parsedHttpResponse = null;
        try {

            // The parser is advanced to the first token before parseError reads it. Only an
            // ApiException from parseError leads into the error handling below; an IOException
            // from parsing propagates out of intercept.
            JsonParser parser = new JsonFactory(ObjectMapperHolder.getObjectMapper()).createParser(bytes);
            parser.nextToken();
            new ApiErrorParser();
            Intrinsics.checkExpressionValueIsNotNull(parser, "jp");

            ApiErrorParser.parseError(parser);
            // no error was thrown
            parsedHttpResponse = rebuildWithBody(firstResponse, bytes);
        } catch (ApiException e) {

            parsedHttpResponse = rebuildWithBody(firstResponse, bytes);
            Intrinsics.checkExpressionValueIsNotNull((Object) parsedHttpResponse, "firstResponse.reBuildWithBody(bytes)");

            ApiError apiError = e.getApiError();
            // Both auth-error kinds take the same refresh-and-retry route; the type only changes
            // the log line.
            if (apiError instanceof NeedApiAuthError) {

                Logger2.INSTANCE.logDebug("GatewayAuthInterceptor", "Received NeedApiAuthError, refreshing token...");

                return relaunchWithRefreshedSid(chain, request, parsedHttpResponse);

            } else if (apiError instanceof NeedUserAuthError) {

                Logger2.INSTANCE.logDebug("GatewayAuthInterceptor", "Received NeedUserAuthError, refreshing token...");

                return relaunchWithRefreshedSid(chain, request, parsedHttpResponse);

            } else if (apiError instanceof InvalidCredentialsError) {

                // Invalid credentials are only logged. Execution leaves the catch and returns the
                // rebuilt response without a retry.
                Logger2.INSTANCE.logDebug("GatewayAuthInterceptor", "Received InvalidCredentials, logging out...");

            } else {
                return parsedHttpResponse;
            }

        }
        return parsedHttpResponse;
    }

    private Response relaunchWithRefreshedSid(Interceptor.Chain chain, Request request, Response firstResponse) throws IOException {

        // sid and arl come from the failed request's URL. With no sid there is nothing to replace,
        // so the error response is returned.
        String sid = request.url().queryParameter("sid");
        String arl = request.url().queryParameter("arl");
        if (sid == null || sid.length() == 0) {
            return firstResponse;
        }
        // Blocks the calling OkHttp thread until the session stream emits its first value.
        ApiSession currentApiSession = authInterface.observeSession().blockingFirst();

        // I - Verify if session needs refresh
        boolean sessionOutDated = Intrinsics.areEqual((Object) sid, (Object) currentApiSession.sid) || currentApiSession.needsRefresh();

        if(sessionOutDated){
            // I.b Session needs refresh, proceed to refresh
            AuthResult<ApiSession> refreshedSession = (AuthResult<ApiSession>) authInterface.refreshSession(currentApiSession).blockingGet();
            if (refreshedSession.isError()) {

                Logger2.INSTANCE.logDebug("GatewayAuthInterceptor", "failed to refresh because of '%s'", refreshedSession.getError().getMessage());
                Logger2.INSTANCE.logDebug("GatewayAuthInterceptor", (Throwable) refreshedSession.getError());

                return firstResponse;
            }

            currentApiSession = refreshedSession.getData();

        }else{
            // I.a: Somebody else already refreshed, lets keep the good news
            Logger2.INSTANCE.logDebug("GatewayAuthInterceptor", "Token already refreshed, aborting refresh");

        }

        // II - Relaunch call with fresh token
        Request newRequest = HttpExtensionsKt.rebuildRequest(request, (Function1) new AuthHeaderSetter(currentApiSession, arl), null);

        Logger2.INSTANCE.logDebug("GatewayAuthInterceptor", "Relaunching request with new sid");
        // The retried response is returned as it comes, even if it carries another auth error, so
        // each intercept retries at most once.
        Response response = chain.proceed(newRequest);
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(newRequest)");
        return response;
    }

    private static Response rebuildWithBody(Response receiver, byte[] bytes) {

        Response.Builder builder = receiver.newBuilder();
        ResponseBody body = receiver.body();
        if (body == null) {
            // throwNpe raises NullPointerException when the response has no body.
            Intrinsics.throwNpe();
        }
        // The new body keeps the original content type, but its contents come from the buffered
        // bytes, because the original stream has already been read.
        return builder.body(ResponseBody.create(body.contentType(), bytes)).build();
    }
}
