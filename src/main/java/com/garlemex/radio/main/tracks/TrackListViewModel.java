/*
 * Holds the state of the track-list screen. On ON_START it queries the user's playlist tracks on
 * the io scheduler, maps the cursor to a list, pairs it with the API total-track string and posts
 * the pair to trackListData. On ON_STOP it clears the subscriptions held in disposables.
 * getPlaylistShareIntent builds an open-or-install intent for the current playlist unless the user
 * id is fake. The nested factory builds instances from the two collaborators, and TrackListData is
 * the value posted to observers.
 */
package com.garlemex.radio.main.tracks;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import unnamed.AuthSession;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import unnamed.FakeIdsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.TrackForPlaylist;
import unnamed.UserManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class TrackListViewModel extends ViewModel implements LifecycleObserver {
    public final UserManager userManager;
    /**
     * Written with postValue from the io thread, so observers get the update on the main thread.
     */
    public final MutableLiveData<TrackListData> trackListData;
    /**
     * Holds the ON_START subscription. It is cleared rather than disposed on ON_STOP, so it can
     * take new subscriptions on the next start.
     */
    public final CompositeDisposable disposables;
    private final AuthSession authSession;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // subscribeOn(io) runs the query and the cursor mapping off the main thread. Errors go to
        // NoOpConsumer and are dropped, which leaves trackListData unchanged.
        final Disposable disposable = this.userManager.queryPlaylistTracks().map((Function) TrackCursorMapper.INSTANCE).subscribeOn(Schedulers.io()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                List list = (List) obj;
                Intrinsics.checkExpressionValueIsNotNull(list, "it");
                String str = authSession.getApiAuthData().apiTotalTracks;
                // A null total becomes the empty string, because the TrackListData constructor
                // checks that value for null.
                if (str == null) {
                    str = "";
                }
                trackListData.postValue(new TrackListData(list, str));
                // builds an argument array that nothing reads
                (new Object[1])[0] = list;
            }
        }, NoOpConsumer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "userManager.observeTrack\u2026\", it)\n                })");
        // When onStart and onStop are called in pairs, at most one query subscription is live at a
        // time.
        DisposableKt.addTo(disposable, this.disposables);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        this.disposables.clear();
    }

    public final Maybe<Intent> getPlaylistShareIntent(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // For a fake user id the result is an empty Maybe, so no playlist lookup happens and
        // callers only see completion.
        if (FakeIdsKt.isFakeUserId(this.userManager.userProvider)) {
            Maybe<Intent> empty = RxJavaPlugins.onAssembly((Maybe) MaybeEmpty.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(empty, "Maybe.empty()");
            return empty;
        }
        // flatMapMaybe turns the current-playlist Single into the mapper's one-intent Maybe; an
        // error from the Single surfaces as an error on the returned Maybe.
        Maybe intentMaybe = this.userManager.getCurrentPlaylistSingle().flatMapMaybe((Function) new PlaylistShareIntentMapper(context));
        Intrinsics.checkExpressionValueIsNotNull(intentMaybe, "userManager.currentPlayl\u2026ntext, it))\n            }");
        return intentMaybe;
    }

    public TrackListViewModel(UserManager userManager, AuthSession authSession) {
        super();
        Intrinsics.checkParameterIsNotNull(userManager, "userManager");
        Intrinsics.checkParameterIsNotNull(authSession, "authSession");
        this.userManager = userManager;
        this.authSession = authSession;
        this.trackListData = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    public static final class TrackListViewModelFactory implements ViewModelProvider.Factory {
        private final UserManager userManager;
        private final AuthSession authSession;

        public  TrackListViewModelFactory(UserManager userManager, AuthSession authSession) {
            Intrinsics.checkParameterIsNotNull(userManager, "userManager");
            Intrinsics.checkParameterIsNotNull(authSession, "authSession");
            this.userManager = userManager;
            this.authSession = authSession;
        }

        /**
         * Ignores the requested class and always builds a TrackListViewModel from the stored
         * collaborators.
         */
        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            Intrinsics.checkParameterIsNotNull(cls, "modelClass");
            return (T) new TrackListViewModel(this.userManager, this.authSession);
        }
    }

    /**
     * Value posted to observers: the tracks plus the total-track string. equals and hashCode use
     * both fields, so two posts with equal contents compare equal.
     */
    public static final class TrackListData {
        public final List<TrackForPlaylist> playlist;
        public final String deezerTotalTrack;

        public TrackListData(List<? extends TrackForPlaylist> list, String str) {
            Intrinsics.checkParameterIsNotNull(list, "playlist");
            Intrinsics.checkParameterIsNotNull(str, "deezerTotalTrack");
            // The list is stored as passed, with no copy, so later changes to it show through
            // playlist.
            this.playlist = (List<TrackForPlaylist>) list;
            this.deezerTotalTrack = str;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TrackListData) {
                    TrackListData other = (TrackListData) o;
                    if (Intrinsics.areEqual(playlist, other.playlist) && Intrinsics.areEqual((Object) deezerTotalTrack, (Object) other.deezerTotalTrack)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            List<TrackForPlaylist> tracks = playlist;
            // Standard 31-multiplier combination: a list hash of 5 and a string hash of 7 give
            // 5*31+7 = 162.
            int result = (tracks != null ? tracks.hashCode() : 0) * 31;
            String totalTrack = deezerTotalTrack;
            return result + (totalTrack != null ? totalTrack.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "TrackListData(playlist=" + playlist + ", deezerTotalTrack=" + deezerTotalTrack + ")";
        }
    }
}
