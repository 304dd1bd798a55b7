/*
 * Supplies the id of the user's default playlist as the first value of the sync chain, and fails
 * the Single when no real id is available.
 */
package com.garlemex.radio.synchro;

import unnamed.AuthSession;
import unnamed.FakeIdsKt;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

final class FavPlaylistIdEmitter<T> implements SingleOnSubscribe<String> {
    public final void subscribe(SingleEmitter<String> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        AuthSession session = this.service.authSession;
        if (session == null) {
            // An exception thrown here still reaches the subscriber as an error, because
            // Single.create routes exceptions from subscribe to onError.
            Intrinsics.throwUninitializedPropertyAccessException("authSession");
        }

        String favPlaylistId = session.getUserAuthData().defaultPlaylistId;
        // A null id, or an id equal to the fake playlist id, counts as missing.
        if (favPlaylistId == null || Intrinsics.areEqual((Object)FakeIdsKt.fakePlaylistId(this.service.getUserProvider()), (Object)favPlaylistId)) {
            emitter.onError((Throwable)(new IllegalStateException("Found fake playlist id with a logged-in user")));
        } else {
            emitter.onSuccess(favPlaylistId);
        }

    }

    FavPlaylistIdEmitter(SynchroService service) {
        this.service = service;
    }

    final SynchroService service;
}
