/*
 * Shows the most played stations in a vertical list and starts playback when one is tapped. In
 * onCreate the view model comes from the injected factory, and its stations LiveData is observed.
 * Each emission is turned into bricks by StationListTransformer and submitted to the LegoAdapter.
 * The view model is also registered for this fragment's lifecycle events. The hosting context must
 * implement ActionCallback, which receives onAction. Play subscriptions from taps are kept in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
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
import com.garlemex.radio.R
import com.garlemex.radio.main.HomeActivity
import com.garlemex.radio.main.station.mostplayed.MostPlayedStationsViewModel
import com.garlemex.uikit.lego.LegoAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.main_recycler_view.*

class MostPlayedStationsFragment : Fragment(), StationListTransformer.StationListCallback {

    // Assigned in onCreate; onClick reads it, so taps are only valid after onCreate has run.
    private lateinit var viewModel: MostPlayedStationsViewModel

    companion object {
    }

    @Inject
    lateinit var viewModelFactory: MostPlayedStationsViewModel.ViewModelFactory

    // Built with the fragment, not the view, so the same adapter and its last submitted list
    // survive view recreation; onViewCreated reattaches it.
    private var adapter = LegoAdapter(this)
    private val transformer = StationListTransformer(this)
    // Non-null only between onAttach and onDetach; onAction does nothing outside that window.
    private var callback: ActionCallback? = null
    // Collects play subscriptions from onClick; clearing it in onDestroyView stops their callbacks
    // from touching views of a destroyed layout.
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MostPlayedStationsViewModel::class.java)
        // The fragment is the lifecycle owner here, so the list keeps updating while the fragment
        // is started, whether or not a view was recreated.
        viewModel.stations.observe(this, Observer {
            adapter.submit(transformer.transform(it))
        })
        // The view model receives this fragment's lifecycle events from here on.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // Tells RecyclerView that item changes do not alter its own size, so it skips relayout of
        // the list container.
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = NoChangeItemAnimator()
        recyclerView.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host cannot receive actions, instead of silently ignoring
        // onAction later.
        if (context is ActionCallback) {
            callback = context
        } else {
            throw RuntimeException("$context must implement BottomBarNavigationCallback.")
        }
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isAdded check keeps requireContext from throwing, because the hint can be set before
        // the fragment is attached.
        if (isVisibleToUser && isAdded) {
            Analytics.logOpenScreen(requireContext(), Analytics.OpenScreen(AppScreen.MY_STATIONS_MOSTPLAYED))
        }
    }

        override fun onAction() {
            callback?.execute()
        }

        override fun onClick(stationBrick: StationBrick, view: View) {
            val liveStreamingData = stationBrick.liveStreamingData

            // The view stays disabled until a result or error arrives, so repeated taps cannot
            // start several plays.
            view.isEnabled = false
            val playResult = viewModel.liveStreamingPlayer.play(liveStreamingData).doOnNext(MostPlayedStationsViewModel.NoOpConsumer)
            playResult
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success ->
                        view.isEnabled = true
                        // The PLAY_RADIO event is logged for every result, whether true or false.
                        trackMyStationsSection()
                        //the player will return false if something goes wrong, then we show unable to play message
                        if (!success) {
                            // Only a HomeActivity host shows the player error; other hosts get no
                            // message.
                            if (activity is HomeActivity) {
                                (activity as HomeActivity).onPlayerError(PlayerErrorEvent("", false, null))
                            }
                        }
                    },{
                        //we cant play now
                        view.isEnabled = true
                    }).addTo(disposables)
        }

    // Tags the PLAY_RADIO event with section context "mystations" so plays from this list can be
    // told apart.
    private fun trackMyStationsSection() {
        val eventParam = Analytics.EventActionParam(EventParam.SECTION_CONTEXT, "mystations")
        Analytics.logTrackEvent(requireContext(),
                Analytics.TrackEventAction(AnalyticsEvent.PLAY_RADIO, listOf(eventParam)))
    }
}
