/*
 * Runs station searches and shows their results as bricks in a vertical list, with tap-to-play.
 * The host's SearchView drives it through searchFor, which forwards text to the view model. In
 * onStart the fragment subscribes to the view model's result stream and maps each result into
 * bricks with a ResultMapper built from the StationTransformer and the injected ErrorBrickFactory.
 * It then submits the bricks to the LegoAdapter. That subscription and any pending play
 * subscriptions share one CompositeDisposable that is cleared in onStop, so results are shown only
 * between onStart and onStop. Int actions arrive at onValue: 0 repeats the search, and 4 opens
 * wireless settings.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlemex.radio.R
import com.garlemex.radio.main.HomeActivity
import com.garlemex.uikit.lego.LegoAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.main_recycler_view.*

class SearchFragment : Fragment(), IntCallback, StationTransformer.StationCallback {
    // Both injected fields are set at the start of onCreate, before the view model and mapper are
    // built from them.
    @Inject
    lateinit var factory: LiveStreamSearchViewModel.Factory
    @Inject
    lateinit var errorBrickFactory: ErrorBrickFactory

    private lateinit var viewModel: LiveStreamSearchViewModel
    // Lateinit because it needs errorBrickFactory, which exists only after injection in onCreate.
    private lateinit var searchResultTransformer: ResultMapper<List<ResultPage>>
    // Created with the fragment, so it keeps the last results across view recreation.
    private val adapter = LegoAdapter(this)
    private val brickListener = StationTransformer(this)
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Registers the fragment to take part in the options menu.
        setHasOptionsMenu(true)
        viewModel = ViewModelProviders.of(this, factory).get(LiveStreamSearchViewModel::class.java)
        searchResultTransformer = ResultMapper(brickListener, errorBrickFactory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            itemAnimator = NoChangeItemAnimator()
            adapter = this@SearchFragment.adapter
            // Touching the list drops focus from the SearchView; returning false leaves the event
            // unconsumed, so scrolling and clicks still reach the list.
            setOnTouchListener { _, _ ->
                activity?.findViewById<SearchView>(R.id.searchView)?.clearFocus()
                return@setOnTouchListener false
            }
        }
    }

    fun searchFor(newText: String) {
        viewModel.search(newText)
    }

    override fun onStart() {
        super.onStart()
        disposables.add(viewModel.observable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    it.localizedMessage
                }
                .map { result ->
                    if (result.hasData() && result.data.isEmpty()) {
                        val currentQuery = viewModel.currentQuery
                        if (!currentQuery.isNullOrEmpty()) {
                            val query = Analytics.EventActionParam(EventParam.SEARCH_QUERY, currentQuery)
                            Analytics
                                    .logTrackEvent(requireContext(),
                                            Analytics.TrackEventAction(AnalyticsEvent.SEARCH_EMPTY, listOf(query)))
                        }
                    }
                    // Every result, including empty or error ones, is mapped to bricks, so the
                    // list always reflects the latest state.
                    searchResultTransformer.transform(result)
                }
                .subscribe { bricks ->
                    adapter.submit(bricks)
                })
        // The subscription is set up first so the search started here reaches it. The SearchView's
        // current text, or "" when absent, is re-submitted and searched again to refill the list
        // after a restart.
        val query = activity?.findViewById<SearchView>(R.id.searchView)?.query ?: ""
        activity?.findViewById<SearchView>(R.id.searchView)?.setQuery(query, true)
        searchFor(query.toString())
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onClick(stationBrick: StationBrick, view: View) {
        activity?.findViewById<SearchView>(R.id.searchView)?.clearFocus()

        val liveStreamingData = stationBrick.liveStreamingData

        // The tapped view stays disabled until the play result or error arrives, so repeated taps
        // cannot start several plays. Both paths, and disposing it in onStop, enable it again.
        view.isEnabled = false
        activity?.findViewById<SearchView>(R.id.searchView)?.clearFocus()
        viewModel.liveStreamingPlayer.play(liveStreamingData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose { view.isEnabled = true }
                .subscribe({ success ->
                    view.isEnabled = true
                    // PLAY_RADIO is logged for both successful and failed plays.
                    sendPlayRadioEvent()
                    //the player will return false if something goes wrong, then we show unable to play message
                    if (!success) {
                        // Only a HomeActivity host shows the player error.
                        if (activity is HomeActivity) {
                            (activity as HomeActivity).onPlayerError(PlayerErrorEvent("", false, null))
                        }
                    }
                },{
                    //we cant play now
                    view.isEnabled = true
                }).addTo(disposables)
    }

    @SuppressLint("SwitchIntDef")
    override fun onValue(actionType: Int) {
        // Any code other than 0 or 4 throws IllegalArgumentException.
        when (actionType) {
            0 -> {
                activity?.findViewById<SearchView>(R.id.searchView)?.apply {
                    clearFocus()
                    // Retries with whatever text the SearchView currently holds; nothing happens
                    // if the view is missing.
                    searchFor(query.toString())
                }
            }
            4 -> {
                // The !! throws if the fragment is not attached to an activity.
                SettingsNavigator.openWirelessSettings(activity!!)
            }
            else -> throw IllegalArgumentException("ActionType $actionType is not supported")
        }
    }
        // Uses section context "search" for the same PLAY_RADIO event that the other station lists
        // log.
        private fun sendPlayRadioEvent() {
        val eventParam = Analytics.EventActionParam(EventParam.SECTION_CONTEXT, "search")
        Analytics.logTrackEvent(requireContext(),
                Analytics.TrackEventAction(AnalyticsEvent.PLAY_RADIO, listOf(eventParam)))
    }

    companion object {
    }
}
