/*
 * Shows recently played stations in a vertical list and starts live playback when one is tapped.
 * onCreate injects the view-model factory and then feeds each stations update through
 * StationListTransformer into the LegoAdapter, which onViewCreated attaches to the RecyclerView.
 * The host Context must implement ActionCallback, which is held from onAttach to onDetach and
 * invoked from onAction. A tap disables the tapped view and subscribes to the player's play result
 * on the main thread, adding the subscription to disposables, which onStop clears. The result
 * consumers re-enable the view, log analytics and forward a failed playback to HomeActivity.
 */
@file:Suppress("UNSAFE_CALL")

package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlemex.radio.R
import com.garlemex.radio.main.HomeActivity
import com.garlemex.radio.main.station.recent.RecentStationsViewModel
import com.garlemex.uikit.lego.LegoAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment containing recent stations
 */
class RecentStationsFragment : Fragment(), StationListTransformer.StationListCallback {

    companion object

    @Inject
    lateinit var viewModelFactory: RecentStationsViewModel.ViewModelFactory
    private lateinit var viewModel: RecentStationsViewModel
    private var bottomBarNavigationCallback: ActionCallback? = null

    private val adapter: LegoAdapter =
        LegoAdapter(this)
    private val itemMapper = StationListTransformer(this)

    /**
     * Disposables cleared when the fragment is stopped
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * @see Fragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else, so viewModelFactory is set before the
        // ViewModelProviders call below reads it.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's ViewModelStore lives.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(
                RecentStationsViewModel::class.java
            )
        // Observes with the fragment, not its view, as lifecycle owner; the adapter is a field, so
        // its items outlive any view recreation.
        viewModel.stations.observe(this, Observer {
            adapter.submit(itemMapper.transform(it))
        })

        // Registers the view model as a lifecycle observer so it receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_recycler_view, container, false)
    }

    /**
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = manager
        // Tells RecyclerView that item changes never resize the list itself, which saves extra
        // layout passes.
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = NoChangeItemAnimator()

        recyclerView.adapter = adapter
    }

    /**
     * @see Fragment.onAttach
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Link to callback
        if (context is ActionCallback) {
            bottomBarNavigationCallback = context
        } else {
            // Attaching to a host that is not an ActionCallback throws, so while attached,
            // onAction always has a callback to invoke.
            throw RuntimeException("$context must implement BottomBarNavigationCallback.")
        }
    }

    /**
     * @see Fragment.onDetach
     */
    override fun onDetach() {
        // Cleared so the detached host is no longer referenced; onAction then does nothing.
        bottomBarNavigationCallback = null
        super.onDetach()
    }

    /**
     * @see Fragment.onStop
     */
    override fun onStop() {
        // clear disposes pending play subscriptions but keeps the container usable for later taps;
        // each disposal runs doOnDispose and re-enables its view.
        disposables.clear()
        super.onStop()
    }

    /**
     * @see Fragment.setUserVisibleHint
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Logs the screen only when it is shown and the fragment is added, because requireContext
        // throws when not attached.
        if (isVisibleToUser && isAdded) {
            val context = requireContext()
            val openScreen = Analytics.OpenScreen(AppScreen.MY_STATIONS_RECENTYPLAYED)
            Analytics.logOpenScreen(context, openScreen)
        }
    }

    /**
     * @see StationListTransformer.StationListCallback.onAction
     */
    override fun onAction() {
        bottomBarNavigationCallback?.execute()
    }

    /**
     * @see StationListTransformer.StationListCallback.onClick
     */
    override fun onClick(stationBrick: StationBrick, view: View) {
        val liveStreamingData = stationBrick.liveStreamingData
        // The tapped view stays disabled against repeat taps until either play consumer re-enables
        // it, or the pending play is disposed.
        view.isEnabled = false
        // Errors first pass through NoOpConsumer, and observeOn then moves the result to the main
        // thread, where the consumers touch the view; doOnDispose comes after observeOn, so
        // disposing re-enables the view.
        val single = viewModel.liveStreamingPlayer.play(liveStreamingData)
            .doOnError(RecentStationsViewModel.NoOpConsumer)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { view.isEnabled = true }

        // The returned Disposable joins disposables, so a play still pending at onStop is
        // cancelled.
        single.subscribe(
            PlayLiveStreamConsumer(this, view),
            PlayLiveStreamErrorConsumer(view)
        ).addTo(disposables)
    }

    /** Sends [AnalyticsEvent.PLAY_RADIO] for the "mystations" section */
    private fun sendPlayRadioEvent() {
        val eventActionParam = Analytics.EventActionParam(EventParam.SECTION_CONTEXT, "mystations")
        val trackEventAction = Analytics.TrackEventAction(
            AnalyticsEvent.PLAY_RADIO,
            listOf(eventActionParam)
        )
        // Throws if the fragment is no longer attached when the play result arrives.
        val context = requireContext()
        Analytics.logTrackEvent(context, trackEventAction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the Boolean from play; the play-radio event is sent for both true and false.
     */
    private class PlayLiveStreamConsumer(
        private val fragment: RecentStationsFragment,
        private val view: View
    ) : Consumer<Boolean> {
        override fun accept(success: Boolean) {
            view.isEnabled = true
            fragment.sendPlayRadioEvent()
            // Report a failed playback to the home screen
            val activity = fragment.activity
            // A false result is reported as a player error only when the host is HomeActivity; any
            // other host gets no report.
            if (!success) {
               if (activity is HomeActivity) {
                   activity.onPlayerError(PlayerErrorEvent("", false, null))
               }
           }
        }
    }

    /**
     * Only re-enables the view: no analytics or error report is sent for a thrown error.
     */
    private class PlayLiveStreamErrorConsumer(private val view: View) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            view.isEnabled = true
        }

    }
}
