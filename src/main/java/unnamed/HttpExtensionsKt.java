/*
 * Small helpers for OkHttp requests. One adds a query parameter only when it has a value. The
 * other copies a request with a rewritten URL and, optionally, a new POST body.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HttpExtensionsKt {
    /**
     * A null or empty value leaves the builder untouched, so the parameter is simply absent from
     * the URL; the same builder is returned so calls can be chained.
     */
    public static final HttpUrl.Builder addParamIfNotEmpty(HttpUrl.Builder builder, String key, String value) {
        Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        CharSequence charSequence = (CharSequence) value;
        if (!(charSequence == null || charSequence.length() == 0)) {
            builder.addQueryParameter(key, value);
        }
        return builder;
    }

    /**
     * urlTransform is invoked on every call and must not be null; it receives a builder seeded
     * with the current URL. When bodySupplier is null the copy keeps the original method and body,
     * otherwise it becomes a POST with the supplied body.
     */
    public static final Request rebuildRequest(Request request, Function1<? super HttpUrl.Builder, HttpUrl.Builder> urlTransform, Function0<? extends RequestBody> bodySupplier) {
        Intrinsics.checkParameterIsNotNull(request, "receiver$0");
        Request.Builder newBuilder = request.newBuilder();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        Intrinsics.checkExpressionValueIsNotNull((Object) urlBuilder, "url().newBuilder()");
        newBuilder.url(urlTransform.invoke(urlBuilder).build());
        Request.Builder builder = newBuilder;
        if (bodySupplier != null) {
            builder.post(bodySupplier.invoke());
        }
        Request build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) build, "newBuilder().apply {\n   \u2026PostBody())\n    }.build()");
        return build;
    }
}
