/*
 * Acts as GatewayImpl's request factory: each invoke makes a fresh OkHttp Request for the current
 * gateway URL, with a User-Agent header built from the current params. It throws if install has
 * not run.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.Request;
final class UserAgentProvider extends Lambda implements Function0 {
    public static final UserAgentProvider INSTANCE = new UserAgentProvider();

    @Override
    public final Object invoke() {
        Request.Builder builder = new Request.Builder().url(GatewayImpl.getCurrentUrl());
        return builder.addHeader("User-Agent", UserAgentBuilder.buildUserAgent(GatewayImpl.getCurrentParams())).build();
    }

    UserAgentProvider() {
        super(0);
    }
}
