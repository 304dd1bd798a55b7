/*
 * Kotlin lambda applied to an HttpUrl.Builder when a request is rebuilt. It always sets sid from
 * the given session, and it sets or removes arl depending on whether the session has a user
 * session.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.HttpUrl;

final class AuthHeaderSetter extends Lambda implements Function1 {
    final ApiSession apiSession;
    final String arl;

    AuthHeaderSetter(ApiSession apiSession, String str) {
        super(1);
        this.apiSession = apiSession;
        this.arl = str;
    }

    @Override
    public final Object invoke(Object obj) {
        HttpUrl.Builder builder = (HttpUrl.Builder) obj;
        Intrinsics.checkParameterIsNotNull(builder, "receiver$0");
        builder.setQueryParameter("sid", this.apiSession.sid);
        CharSequence charSequence = this.arl;
        // When the arl passed in is null or empty, any arl parameter already on the builder is
        // left as it is.
        if (!(charSequence == null || charSequence.length() == 0)) {
            if (this.apiSession.hasUserSession()) {
                builder.setQueryParameter("arl", this.apiSession.getUserSession().arl);
            } else {
                builder.removeAllQueryParameters("arl");
            }
        }
        return builder;
    }
}
