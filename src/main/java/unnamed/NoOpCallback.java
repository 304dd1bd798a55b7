/*
 * A shared singleton StringSink that discards every non-null string; a null argument throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class NoOpCallback implements ValueBridge.StringSink
{
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public final void accept(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
