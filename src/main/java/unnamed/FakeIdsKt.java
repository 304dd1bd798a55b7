/*
 * Helpers on Labeled values: one tells whether the label equals the fixed string "fake_user_id",
 * the other returns a constant playlist id whatever its receiver.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FakeIdsKt {
    public static final boolean isFakeUserId(Labeled labeled) {
        Intrinsics.checkParameterIsNotNull((Object)labeled, "receiver$0");
        String label = labeled.getLabel();
        Intrinsics.checkParameterIsNotNull((Object)labeled, "receiver$0");
        return Intrinsics.areEqual((Object)label, (Object)"fake_user_id");
    }

    public static final String fakePlaylistId(Labeled labeled) {
        Intrinsics.checkParameterIsNotNull((Object)labeled, "receiver$0");
        return "fake_playlist_id";
    }
}
