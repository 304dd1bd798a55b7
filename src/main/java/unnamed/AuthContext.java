/*
 * Holds an Android Context and the gateway auth mapper set together as one immutable pair; the
 * constructor rejects null for either.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class AuthContext {

    public final Context context;
    public final AuthMapperSet gatewayAuthMappers;

    public AuthContext(Context context, AuthMapperSet gatewayAuthMappers) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gatewayAuthMappers, "gatewayAuthMappers");

        this.context = context;
        this.gatewayAuthMappers = gatewayAuthMappers;
    }
}
