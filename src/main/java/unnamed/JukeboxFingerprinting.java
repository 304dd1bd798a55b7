/*
 * Tracks which song a live stream is playing and passes the result to one listener. JukeboxPlayer2
 * sets fingerprinter and listener directly, then calls fingerprint with the stream id. fingerprint
 * fetches the stream's item and turns it into a Track3 through buildFingerprint, then hands it to
 * onTrackReady. onTrackReady keeps the Track4 form in fingerprintedTrack and forwards the Track3,
 * while onEnd clears it and forwards the end. reset tears down the subscriber and any pending
 * fetch.
 */
package unnamed;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.plugins.RxJavaPlugins;
import unnamed.LiveEventSubscriber.LiveEventCallback;

public class JukeboxFingerprinting implements LiveEventCallback {
    /**
     * Gets the forwarded onTrackReady and onEnd calls. reset sets it to null, so nothing is
     * forwarded after a reset.
     */
    LiveEventCallback listener;
    /**
     * Non-null once a track has been identified. While it is set, fingerprint skips fetching, and
     * JukeboxPlayer2.getActiveItem returns it instead of the queue item.
     */
    Track4 fingerprintedTrack;
    LiveEventSubscriber fingerprinter;
    private final ItemFetcher liveStreamApi;
    private Disposable subscription;
    private TrackMapper trackFactory;
    public static final String TAG = "bpo";

    public JukeboxFingerprinting(ItemFetcher liveStreamApi, TrackMapper trackFactory) {
        this.liveStreamApi = liveStreamApi;
        this.trackFactory = trackFactory;
    }

    /**
     * onEnd runs before listener is cleared, so the current listener still hears the end. The
     * pending fetch is disposed even when no subscriber exists.
     */
    public final void reset() {
        if (fingerprinter != null) {
            onEnd();
            listener = null;
            fingerprinter.release();
            fingerprinter = null;
        }

        RxUtils.dispose(subscription);
    }

    @Override
    public void onTrackReady(Track3 mediaItem) {
        System.out.println("Start JukeboxFingerprinting onLiveStreamFingerprinted " + mediaItem.getTitle());
        fingerprintedTrack = trackFactory.transform(mediaItem);
        // Reads the field once into a local, so the null check and the call use the same
        // reference.
        LiveEventCallback listener = this.listener;
        if (listener != null) {
            listener.onTrackReady(mediaItem);
        }
    }

    @Override
    public final void onEnd() {
        System.out.println("Start JukeboxFingerprinting onLiveStreamUnknown");
        fingerprintedTrack = null;
        LiveEventCallback listener = this.listener;
        if (listener != null) {
            listener.onEnd();
        }
    }

    final void fingerprint(String liveStreamId) {
        // Fetches only while nothing is identified yet. Any earlier fetch is disposed first, so at
        // most one stays pending.
        if (fingerprintedTrack == null) {
            RxUtils.dispose(subscription);
            JukeboxFingerprinting self = this;
            Observable next = liveStreamApi
                    .fetchItem(liveStreamId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map(item -> {
                            return self.buildFingerprint(item);
                    });
            Observable wrapped = RxJavaPlugins.onAssembly(ObservableEmpty.INSTANCE);
            ObjectHelper.requireNonNull(wrapped, "next is null");
            // If the fetch or buildFingerprint fails, the stream switches to an empty observable,
            // so onTrackReady is simply not called and no error reaches the subscriber.
            subscription = next.onErrorResumeNext(Functions.justFunction(wrapped))
                    .subscribe((Consumer<Track3>) this::onTrackReady);
        }
    }

    /**
     * Builds a TrackBuilder over the item's source with matches as the filter, and converts the
     * result to Track4 with the mapper. It then fills in the item's title, image md5, artist and
     * playability through LiveEventSubscriber.
     */
    private Track3 buildFingerprint(Track mediaItem) {
        TrackMapper mapper = this.trackFactory;
        Track2.createPlaceholder();
        Track2.SourceHolder holder = new Track2.SourceHolder(mediaItem);
        Predicate<Named> filter = named -> {
                return matches(named);
        };
        Track2.TrackBuilder builder = new Track2.TrackBuilder(holder.source, filter);
        Track4 track = mapper.transform(builder.build());
        return LiveEventSubscriber.fillTrackInfo(track, mediaItem.title, mediaItem.md5Image,
                mediaItem.artistName, Boolean.valueOf(mediaItem.isPlayable()));
    }

    private static boolean matches(Named named) {
        return false;
    }

}
