/*
 * Turns a Playlist emitted by an Rx chain into a Maybe that holds one VIEW intent. When the
 * streaming app's package is enabled on the device, the intent opens that playlist's tracks page
 * and is pinned to the package. Otherwise it opens the app's store listing. The Context captured
 * at construction is used only for the package check.
 */
package com.garlemex.radio.main.tracks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.SettingsNavigator;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.functions.ObjectHelper;
import unnamed.Playlist;
import io.reactivex.plugins.RxJavaPlugins;

final class PlaylistShareIntentMapper<T, R> implements Function {
    final Context context;

    PlaylistShareIntentMapper(Context context) {
        this.context = context;
    }

    @Override
    public final Object apply(Object obj) {
        Playlist playlist = (Playlist) obj;
        Intrinsics.checkParameterIsNotNull(playlist, "it");
        Context context = this.context;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(playlist, "playlist");
        Intent intent;
        if (SettingsNavigator.isPackageEnabled(context, "deezer.android.app")) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.streaming.example/playlist/" + playlist.getId() + "/tracks"));
            intent.setPackage("deezer.android.app");
        } else {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=deezer.android.app"));
        }
        ObjectHelper.requireNonNull(intent, "item is null");
        // Always wraps exactly one intent, so a flatMapMaybe using this mapper never completes
        // empty because of it.
        return RxJavaPlugins.onAssembly((Maybe) new MaybeJust(intent));
    }
}
