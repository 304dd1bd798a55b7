package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class HttpExtensionsKt {
    /**
     * A null or empty value adds nothing, so callers can pass optional fields straight through.
     * The builder is returned for chaining.
     */
    public static final RequestUrl.Builder addParamIfNotEmpty(RequestUrl.Builder builder, String key, String value) {
        Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        CharSequence charSequence = (CharSequence) value;
        if (!(charSequence == null || charSequence.length() == 0)) {
            builder.a(key, value);
        }
        return builder;
    }

    /**
     * Copies the request with its URL always passed through urlTransform. A null bodySupplier
     * means no new body is set on the builder.
     */
    public static final HttpRequest2 rebuildRequest(HttpRequest2 request, Consumer2<? super RequestUrl.Builder, RequestUrl.Builder> urlTransform, Function0<? extends RequestBody2> bodySupplier) {
        Intrinsics.checkParameterIsNotNull(request, "receiver$0");
        HttpRequest2.Builder newBuilder = request.b();
        RequestUrl.Builder urlBuilder = request.a().j();
        Intrinsics.checkExpressionValueIsNotNull((Object) urlBuilder, "url().newBuilder()");
        newBuilder.a(urlTransform.a(urlBuilder).build());
        HttpRequest2.Builder builder = newBuilder;
        if (bodySupplier != null) {
            builder.a(bodySupplier.a());
        }
        HttpRequest2 build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) build, "newBuilder().apply {\n   \u2026PostBody())\n    }.build()");
        return build;
    }
}
