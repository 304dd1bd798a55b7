/*
 * Shows the user's favorite tracks in a RecyclerView and handles the play, remove, sign-in and
 * redirect actions coming from its rows and dialogs. A TrackListViewModel, obtained in onCreate
 * through the injected factory, pushes TrackListData through LiveData into applyTrackList. That
 * method runs the data through the TrackListTransformer built in onStart and submits the result to
 * the LegoAdapter. After each submit, a one-shot layout listener scrolls the list back to the top.
 * Rx work started by the fragment goes into a CompositeDisposable that onStop clears, while
 * favorite updates are kept in the view model's own disposables.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlemex.radio.main.promo.PromoDeezerActivity;
import com.garlemex.radio.main.signin.SignInActivity;
import com.garlemex.radio.main.signup.SignUpActivity;
import com.garlemex.radio.main.tracks.TrackListViewModel;
import com.garlemex.uikit.lego.LegoAdapter;

import dagger.android.support.AndroidSupportInjection;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import io.reactivex.rxkotlin.SubscribersKt;

/**
 * The fragment is dialog callback, row listener and transformer callback target at once, so the
 * dialogs, bricks and transformer it creates all call back into this same instance.
 */
public final class FavoriteTracksFragment extends Fragment implements MaterialDialogBuilder.DialogCallbacks, TrackBrick.TrackListener, TrackListTransformer.TrackListCallbacks {
    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Set by injection at the start of onCreate; onCreate throws if it is still null when the view
     * model is built.
     */
    public TrackListViewModel.TrackListViewModelFactory viewModelFactory;
    private ActionCallback callback;
    /**
     * True from construction and again at every onStart; applyTrackList clears it after logging
     * one open-screen event, so that event fires once per start.
     */
    private boolean firstLoad;
    /**
     * Rebuilt in each onStart; applyTrackList throws if it runs while this is still null.
     */
    private TrackListTransformer dataTransformer;
    private TrackListViewModel viewModel;
    /**
     * Created in onCreate; applyTrackList adds it to the list's tree observer, and it removes
     * itself after one layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener treeObserver;
    /**
     * Maps view ids to looked-up views; findViewByIdCached creates it lazily and onDestroyView
     * empties it.
     */
    private HashMap viewCache;
    /**
     * Holds the redirect check and share-intent subscriptions; onStop clears it, which cancels
     * them and leaves it usable for the next start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built with the fragment as its lifecycle owner and attached to the list in onViewCreated.
     */
    private LegoAdapter adapter = new LegoAdapter((LifecycleOwner) this);

    public FavoriteTracksFragment() {
        this.firstLoad = true;
    }

    /**
     * Lets the layout listener remove itself by reference; throws if onCreate has not yet set the
     * field.
     */
    public static final ViewTreeObserver.OnGlobalLayoutListener getTreeObserver(FavoriteTracksFragment fragment) {
        ViewTreeObserver.OnGlobalLayoutListener h1 = fragment.treeObserver;
        if (h1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("treeObserver");
        }
        return h1;
    }

    /**
     * Skips the redirect dialog and goes straight to the share-intent launch.
     */
    public static final void reloadAfterRedirect(FavoriteTracksFragment fragment) {
        fragment.launchViewModelIntent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything in the
        // fragment's creation needs it.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);

        // One-shot listener: on the first global layout after it is added it scrolls to position
        // 0, then unregisters itself, so later layouts keep the user's scroll position.
        treeObserver = (ViewTreeObserver.OnGlobalLayoutListener) new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                RecyclerView view = (RecyclerView) FavoriteTracksFragment.this.findViewByIdCached(com.garlemex.radio.R.id.recyclerView);
                if (view != null) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                RecyclerView view1 = (RecyclerView) FavoriteTracksFragment.this.findViewByIdCached(com.garlemex.radio.R.id.recyclerView);
                if (view1 != null) {
                    ViewTreeObserver viewTreeObserver = view1.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // Must be the same instance applyTrackList added; any other reference
                        // would leave the listener attached.
                        viewTreeObserver.removeOnGlobalLayoutListener(FavoriteTracksFragment.getTreeObserver(FavoriteTracksFragment.this));
                        return;
                    }
                }

            }
        };

        TrackListViewModel.TrackListViewModelFactory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }
        // The view model is scoped to this fragment, so the provider hands back the existing
        // instance across configuration changes and uses the factory only when none exists yet.
        ViewModel baseViewModel = ViewModelProviders.of((Fragment) this, (ViewModelProvider.Factory) factory).get(TrackListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(baseViewModel, "ViewModelProviders.of(th…istViewModel::class.java)");
        viewModel = (TrackListViewModel) baseViewModel;
        TrackListViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Every emission, null included, goes to applyTrackList; LiveData delivers only while the
        // fragment is at least started.
        model.trackListData.observe((LifecycleOwner) this, (Observer) new Observer() {
            @Override
            public final void onChanged(Object o) {
                TrackListViewModel.TrackListData data = (TrackListViewModel.TrackListData) o;
                FavoriteTracksFragment.applyTrackList(FavoriteTracksFragment.this, data);
            }
        });
        // Any full data change also scrolls to the top; the null check throws if this fires while
        // the fragment has no view.
        this.adapter.registerAdapterDataObserver((RecyclerView.AdapterDataObserver) new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onChanged() {
                super.onChanged();
                RecyclerView view = (RecyclerView) FavoriteTracksFragment.this.findViewByIdCached(com.garlemex.radio.R.id.recyclerView);
                Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        });
        Lifecycle lifecycle = getLifecycle();
        TrackListViewModel model2 = this.viewModel;
        if (model2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // From here on the view model receives this fragment's lifecycle events.
        lifecycle.addObserver((LifecycleObserver) model2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(com.garlemex.radio.R.layout.fragment_favorites, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Relies on the inflated layout containing recyclerView; a missing id leaves view1 null,
        // and the next line then throws.
        RecyclerView view1 = (RecyclerView) findViewByIdCached(com.garlemex.radio.R.id.recyclerView);
        view1.setLayoutManager(manager);
        view1.setItemAnimator(new NoChangeItemAnimator());
        view1.setAdapter(this.adapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reset so that the next list delivered after this start logs an open-screen event again.
        firstLoad = true;

        TrackListViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The transformer uses the fake-user status read now, at each start. The fragment's
        // lifecycle reaches STARTED only after onStart returns, so the transformer exists before
        // LiveData delivers to the observer.
        boolean fakeUser = FakeIdsKt.isFakeUserId(model.userManager.userProvider);
        TrackListTransformer.TrackListCallbacks callbacks = (TrackListTransformer.TrackListCallbacks) this;
        dataTransformer = new TrackListTransformer(fakeUser, callbacks);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement ActionCallback; any other host fails when the fragment
        // is attached.
        if (!(context instanceof ActionCallback)) {
            throw new RuntimeException(context + " must implement BottomBarNavigationCallback.");
        }
        this.callback = (ActionCallback) context;
    }

    @Override
    public void onDetach() {
        // Cleared so that onAction2 does nothing once the fragment is detached.
        this.callback = null;
        super.onDetach();
    }

    @Override
    public void onStop() {
        // clear, unlike dispose, lets later starts add new subscriptions to the same container.
        this.disposables.clear();
        super.onStop();
    }

    @Override
    public void onPlay() {
        // Logs the play event, then takes the same redirect path as onHeaderAction.
        Analytics.Companion companion = Analytics.companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        companion.logEvent(context, new Analytics.TrackEventAction(AnalyticsEvent.PLAY_A_FAVORITES_ON_DEEZER));
        showRedirectIfNeeded();
    }

    @Override
    public void onMenu(TrackBrick data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The removal event is logged when the menu opens, before the user confirms; without a
        // context, only this event happens.
        Analytics.Companion companion = Analytics.companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AnalyticsEvent event = AnalyticsEvent.REMOVE_FROM_FAVORITES;
        companion.logEvent(context, new Analytics.TrackEventAction(event));

        Context context1 = getContext();
        if (context1 != null) {
            Intrinsics.checkNotNullExpressionValue(context1, "it");
            String s = DialogId.CONFIRMATION_DELETE_TRACK.name();
            MaterialDialogBuilder.DialogCallbacks callbacks = (MaterialDialogBuilder.DialogCallbacks) this;
            TrackForPlaylist track = data.track;
            CustomDialogBuilder customBuilder = new CustomDialogBuilder(context1, s, callbacks, track);
            // Receives whatever the dialog's positive listener passes and forwards it to
            // updateTrackFavorite, which acts only on a TrackForPlaylist.
            final class RemoveTrackCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    updateTrackFavorite(FavoriteTracksFragment.this, o);
                    return Unit.INSTANCE;
                }

                RemoveTrackCallback() {
                    super(1);
                }
            }

            Function1<Object, Unit> consumer = (Function1) new RemoveTrackCallback();
            Intrinsics.checkNotNullParameter(consumer, "func");
            customBuilder.builder.setPositiveButton(com.garlemex.radio.R.string.dz_generic_action_remove_radio, new CustomDialogBuilder.PositiveClickListener(customBuilder, consumer));

            MaterialDialogBuilder dialogBuilder = customBuilder;
            StringCompanionObject strings = StringCompanionObject.INSTANCE;
            String string = getString(com.garlemex.radio.R.string.dz_mymusicremovetrackmodal_text_removetrackXartistXfromfavtracks_radio);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dz_my\u2026tistXfromfavtracks_radio)");

            // The format string gets the track title as its first argument and the artist as its
            // second.
            String s1 = java.lang.String.format(string, Arrays.copyOf(new Object[]{data.title, data.artist}, 2));
            Intrinsics.checkNotNullExpressionValue(s1, "java.lang.String.format(format, *args)");
            // Cancel needs no handling here, since onNegative only checks its argument.
            dialogBuilder.setMessage(s1).setNegativeButton(com.garlemex.radio.R.string.dz_generic_action_cancel_radio).build().show();
        }
    }

    @Override
    public void onAction2() {
        // Forwards to the host activity while attached; after onDetach the call is dropped.
        ActionCallback callback1 = this.callback;
        if (callback1 != null) {
            callback1.execute();
        }
    }

    @Override
    public void onSignIn() {
        SignInActivity.Companion companion = SignInActivity.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        startActivity(SignInActivity.Companion.createIntent(context));
    }

    @Override
    public void onSignUp() {
        SignUpActivity.Companion companion = SignUpActivity.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        startActivity(SignUpActivity.Companion.createIntent(context));
    }

    @Override
    public void onHeaderAction() {
        Analytics.Companion companion = Analytics.companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        companion.logEvent(context, new Analytics.TrackEventAction(AnalyticsEvent.OPEN_FAVORITES_ON_DEEZER));
        showRedirectIfNeeded();
    }

    /**
     * Picks one of three outcomes. Fake-user ids go to the promo activity with no dialog.
     * Otherwise RedirectDialogCheck reads the stored preference: true shows the redirect dialog,
     * false launches the share intent at once, and an error also shows the dialog. Without a
     * context nothing happens.
     */
    private final void showRedirectIfNeeded() {
        Context context = getContext();
        if (context != null) {
            TrackListViewModel model = this.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            if (FakeIdsKt.isFakeUserId(model.userManager.userProvider)) {
                PromoDeezerActivity.Companion companion = PromoDeezerActivity.Companion;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                startActivity(PromoDeezerActivity.Companion.createIntent(context));
                return;
            }
            // No scheduler is applied, so the preference read runs on the thread that subscribes,
            // which here is the caller's.
            Single single = Single.create((SingleOnSubscribe) new RedirectDialogCheck(context));
            Intrinsics.checkNotNullExpressionValue(single, "Single.create<Boolean> {\u2026ALOG.name))\n            }");
            final class ShouldShowRedirectCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    Boolean shouldShow = (Boolean) o;
                    Intrinsics.checkNotNullExpressionValue(shouldShow, "shouldShow");
                    if (shouldShow) {
                        showRedirectDialog(FavoriteTracksFragment.this);
                    } else {
                        reloadAfterRedirect(FavoriteTracksFragment.this);
                    }
                    return Unit.INSTANCE;
                }

                ShouldShowRedirectCallback() {
                    super(1);
                }
            }

            final class RedirectErrorCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    Intrinsics.checkNotNullParameter((Throwable) o, "it");
                    showRedirectDialog(FavoriteTracksFragment.this);
                    return Unit.INSTANCE;
                }

                RedirectErrorCallback() {
                    super(1);
                }
            }

            Function1 shouldShow = (Function1) new ShouldShowRedirectCallback();
            Function1 redirectError = (Function1) new RedirectErrorCallback();
            // subscribeBy takes the error handler first and the success handler second.
            Disposable disposable = SubscribersKt.subscribeBy(single, redirectError, shouldShow);
            // Cleared in onStop, so a check still pending at that point never shows the dialog.
            DisposableKt.addTo(disposable, this.disposables);
        }
    }

    @Override
    public void onPositive(String dialogId) {
        Intrinsics.checkNotNullParameter(dialogId, "dialogId");

        // Only the redirect dialog's positive button reaches the launch; the delete confirmation
        // uses its own listener, set in onMenu.
        if (Intrinsics.areEqual((Object) dialogId, (Object) DialogId.REDIRECT_DEEZER_DIALOG.name())) {
            launchViewModelIntent();
        }
    }

    /**
     * Each intent the view model emits is started as an activity, and the subscription is cleared
     * in onStop. requireContext throws if the fragment is not attached.
     */
    private final void launchViewModelIntent() {
        TrackListViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final class IntentLaunchCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Intent intent = (Intent) o;
                Intrinsics.checkNotNullParameter(intent, "it");
                FavoriteTracksFragment.this.startActivity(intent);
                return Unit.INSTANCE;
            }

            IntentLaunchCallback() {
                super(1);
            }
        }

        Maybe intentLaunch = model.getPlaylistShareIntent(context);
        Function1 func = (Function1) new IntentLaunchCallback();
        Disposable disposable = SingleSubscriptions.subscribe(intentLaunch, func);
        DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Turns one LiveData value into adapter content; null data becomes a null playlist and an
     * empty total-track string in LoginData. Example: data with 3 tracks, on the first delivery
     * after a start, submits the transformed list, queues the scroll-to-top listener and logs the
     * FAVORITES_TRACKS screen. Null data or an empty playlist logs FAVORITES_ONBOARD instead.
     */
    public static final void applyTrackList(FavoriteTracksFragment fragment, TrackListViewModel.TrackListData data) {
        List list = null;
        String b2;
        if (data != null) {
            b2 = data.deezerTotalTrack;
        } else {
            b2 = null;
        }
        String s = b2 == null ? "" : b2;
        LoginBrick.LoginData loginData = new LoginBrick.LoginData(s);
        LegoAdapter adapter = fragment.adapter;
        TrackListTransformer transformer = fragment.dataTransformer;
        if (transformer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataTransformer");
        }
        // Throws if this runs before the first onStart has built the transformer.
        adapter.submit(transformer.transform(new TrackListTransformer.TrackListData(data != null ? data.playlist : list, loginData)));

        RecyclerView view = (RecyclerView) fragment.findViewByIdCached(com.garlemex.radio.R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener h1 = fragment.treeObserver;
        if (h1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("treeObserver");
        }
        // Added after submit so that the scroll to the top happens on the layout that follows the
        // new content.
        viewTreeObserver.addOnGlobalLayoutListener(h1);

        // Only one of the two screens is logged, and only once per start.
        if (fragment.firstLoad) {
            fragment.firstLoad = false;
            if (data != null) {
                List<TrackForPlaylist> tracks = data.playlist;
                if (tracks != null && !((Collection) tracks).isEmpty()) {
                    Analytics.Companion companion = Analytics.companion;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    companion.logEvent(context, new Analytics.OpenScreen(AppScreen.FAVORITES_TRACKS));
                    return;
                }
            }
            Analytics.Companion companion = Analytics.companion;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            companion.logEvent(context, new Analytics.OpenScreen(AppScreen.FAVORITES_ONBOARD));
        }
    }

    /**
     * Toggles a favorite for a row; anything other than a TrackForPlaylist is ignored. It builds a
     * Track2 from the title and asks the user manager whether that id is in the playlist. It then
     * passes addOrRemoveTrack a MiniPlayerState carrying that flag and a STOPPED play state. A
     * missing title, album or image becomes an empty string. Both subscriptions go into the view
     * model's disposables, so onStop does not cancel them.
     */
    public static final void updateTrackFavorite(FavoriteTracksFragment fragment, Object item) {
        if (item instanceof TrackForPlaylist) {
            TrackListViewModel model = fragment.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            TrackForPlaylist trackForPlaylist = (TrackForPlaylist) item;
            Intrinsics.checkNotNullParameter(trackForPlaylist, "trackForPlaylist");


            UserManager userManager = model.userManager;
            Intrinsics.checkNotNullParameter(userManager, "userManager");
            Intrinsics.checkNotNullParameter(trackForPlaylist, "trackForPlaylist");

            String title = trackForPlaylist.getTitle();
            if (title == null) {
                title = "";
            }
            Track2 track2 = new Track2("", title, null);

            final String trackId = track2.getSourceId();
            Intrinsics.checkNotNullExpressionValue(trackId, "trackId");

            Single isInTracks = userManager.isTrackInPlaylist(trackId);

            String album = trackForPlaylist.getAlbum();
            if (album == null) {
                album = "";
            }
            String image = trackForPlaylist.getLargeImageUrl();
            if (image == null) {
                image = "";
            }
            final PlayableTrack track3 = (PlayableTrack) track2;
            final String playingTitle = track2.getTitle();
            Intrinsics.checkNotNullExpressionValue(playingTitle, "playingTrack.title");
            final StreamRequest cover = DeezerImage.create(trackForPlaylist.getSourceId(), 5);
            Intrinsics.checkNotNullExpressionValue(cover, "DeezerImage.build(trackF\u2026eezerImageType.TYPE_MISC)");

            final PlayState playState = PlayState.STOPPED;
            final String albumName = album;
            final String imageUrl = image;
            final TrackListViewModel viewModel = model;

            // The membership query runs off the calling thread; the update follows once it emits.
            Disposable query = isInTracks.subscribeOn(Schedulers.io()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    Boolean isFavorite = (Boolean) o;
                    Intrinsics.checkNotNullExpressionValue(isFavorite, "isFavorite");
                    boolean bool = isFavorite.booleanValue();
                    MiniPlayerState playerState = new MiniPlayerState(true, track3, playingTitle, albumName, imageUrl, trackId, cover, playState, bool);

                    // Subscribed inside the membership callback, so the update starts only after
                    // the query emits and is tracked as a separate disposable.
                    Disposable disposable = viewModel.userManager.addOrRemoveTrack(playerState, false).subscribeOn(Schedulers.io()).subscribe();
                    Intrinsics.checkNotNullExpressionValue(disposable, "userManager.updateTracks\u2026             .subscribe()");
                    DisposableKt.addTo(disposable, viewModel.disposables);
                }
            });
            DisposableKt.addTo(query, model.disposables);
        }
    }

    /**
     * Uses this fragment as the dialog callbacks, so OK reaches onPositive with the redirect id;
     * without a context nothing is shown.
     */
    public static final void showRedirectDialog(FavoriteTracksFragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            String s = DialogId.REDIRECT_DEEZER_DIALOG.name();
            MaterialDialogBuilder.DialogCallbacks callbacks = (MaterialDialogBuilder.DialogCallbacks) fragment;
            RedirectDialog redirect = new RedirectDialog(context, s, callbacks);
            String string = fragment.getString(com.garlemex.radio.R.string.dz_mymusicredirectmodal_text_redirectiontodeezerapp_radio);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dz_my\u2026rectiontodeezerapp_radio)");

            redirect.setMessage(string).setPositiveButton(com.garlemex.radio.R.string.dz_generic_action_ok_radio).setNegativeButton(com.garlemex.radio.R.string.dz_generic_action_cancel_radio).build().show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, views cached from the destroyed hierarchy would be returned after the view
        // is recreated.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks in the cache first and falls back to the fragment's view, storing what it finds. It
     * returns null, and stores nothing, when there is no view. A null from findViewById is stored,
     * but because it reads back as null it triggers a fresh lookup on the next call.
     */
    public final View findViewByIdCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onNegative(String dialogId) {
        Intrinsics.checkNotNullParameter(dialogId, "dialogId");
    }

    @Override
    public void onNeutral(String dialogId) {
        Intrinsics.checkNotNullParameter(dialogId, "dialogId");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
