/*
 * Shows a vertical list of radio station bricks for one genre, or with no genre given, and starts
 * playback when a brick is tapped. onCreate injects the factories, reads the genre from the
 * arguments and builds the view model and the mapper that turns loaded results into bricks;
 * onViewCreated wires the RecyclerView with span handling and dividers. From onStart to onStop it
 * subscribes to the view model's stream, submitting each mapped list to the adapter on the main
 * thread, and then requests the genre. Every subscription, including pending plays, goes into one
 * CompositeDisposable that onStop clears.
 */
@file:Suppress("UNSAFE_CALL")

package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlemex.radio.R
import com.garlemex.radio.main.HomeActivity
import com.garlemex.uikit.lego.LegoAdapter
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Lists radio stations, optionally restricted to the genre given to [newInstance].
 */
class ExploreFragment : Fragment(), IntCallback, StationDecoTransformer.StationDecoCallback {

    @Inject
    internal lateinit var viewModelFactory: StationsByGenreViewModel.Factory

    @Inject
    internal lateinit var errorBrickFactory: ErrorBrickFactory

    private lateinit var viewModel: StationsByGenreViewModel

    private var genreId: Int? = null
    private val adapter = LegoAdapter(this)
    private val disposables = CompositeDisposable()
    private lateinit var dataTransformer: ResultMapper<List<LiveStreamingData>>

    companion object {
        private const val GENRE_ID_KEY = "GENRE_ID_KEY"

        // A null genre leaves the key out of the arguments bundle that onCreate reads back.
        fun newInstance(genreId: Int?): ExploreFragment {
            return ExploreFragment().apply {
                val args = Bundle()

                if (genreId != null) {
                    args.putInt(GENRE_ID_KEY, genreId)
                }

                arguments = args
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because viewModelFactory and errorBrickFactory are lateinit
        // and are read further down in this method.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for an absent key, so a fragment created with a null genre gets
        // genreId 0 rather than null; it is null only when there are no arguments.
        genreId = arguments?.getInt(GENRE_ID_KEY)

        val spanCount = resources.getInteger(R.integer.explore_grid_span_count)

        val startSpan = StationDecoTransformer(this, spanCount)
        // The mapper wraps the loaded station list with the decoration transformer sized to the
        // grid span count, and uses errorBrickFactory for failed results.
        dataTransformer = ResultMapper(startSpan, errorBrickFactory)

        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(StationsByGenreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.main_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context).apply {
            setOrientation(LinearLayoutManager.VERTICAL)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            setItemAnimator(NoChangeItemAnimator())

            // The span manager takes its span strategy from the adapter and is shared with the
            // divider decoration, which gets both the 4dp and the 8dp sizes.
            val gridSpanManager = GridSpanManager(requireView().findViewById(R.id.recyclerView))
            gridSpanManager.setStrategy(this@ExploreFragment.adapter)

            val dividerSize = resources.getDimensionPixelSize(R.dimen.scaled_4dp)
            val dividerSizeHuge = resources.getDimensionPixelSize(R.dimen.scaled_8dp)
            addItemDecoration(GridDividerDecoration(gridSpanManager, dividerSize, dividerSizeHuge))

            setAdapter(this@ExploreFragment.adapter)
        }

    }

    override fun onStart() {
        super.onStart()

        // Because the subscription is made here and cleared in onStop, the list updates only while
        // the fragment is started. The mapping runs before observeOn, so it runs on whatever
        // thread the view model emits on.
        viewModel.observable
            .map(TransformerFunction.of(dataTransformer))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { rows ->
                adapter.submit(rows)
            }.addTo(disposables)

        viewModel.selectGenre(genreId)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The isAdded check is needed because requireContext below throws when the fragment is not
        // attached.
        if (isVisibleToUser && isAdded) {
            val genreIdArg = genreId
            // Positive ids are named through GenreNames, while 0 or negative ids, including the 0
            // from a missing argument, log the popular genre's name. Both go through toPascalCase,
            // so "hip hop" is logged as "Hiphop".
            val genreName = if (genreIdArg != null && genreIdArg > 0) {
                val context = context
                context?.getString(GenreNames.getNameRes(genreIdArg))?.toPascalCase()
            } else {
                Genre2.Companion.popularGenre().name.toPascalCase()
            }

            Analytics.logOpenScreen(requireContext(), Analytics.OpenScreen(AppScreen.EXPLORE, genreName))
        }
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    @SuppressLint("SwitchIntDef")
    override fun onValue(integer: Int) {
        // Any code other than 0 or 4 throws, so a brick that sends an unlisted action crashes
        // here.
        when (integer) {
            // reload the stations
            0 -> viewModel.selectGenre(genreId)
            // open the wireless settings
            4 -> SettingsNavigator.openWirelessSettings(activity!!)
            else -> throw IllegalArgumentException("ActionType $integer is not supported")
        }
    }

    override fun onClick(stationBrick: ExploreStationBrick, view: View) {

        val liveStreamingData: LiveStreamingData = stationBrick.liveStreamingData

        // The tapped view stays disabled until play completes, which blocks repeated taps. It is
        // re-enabled on success, on error, and when onStop disposes the pending play.
        view.isEnabled = false

        viewModel.liveStreamingPlayer.play(liveStreamingData)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { view.isEnabled = true }
            .subscribe({ success: Boolean ->
                view.isEnabled = true

                // The play event is logged with section context "browse" on every completed play,
                // whether it succeeded or not. When play reports false, a generic player error is
                // also shown, but only if the host is HomeActivity.
                openBrowse()

                val activity = activity
                if (!success && activity is HomeActivity) {
                    activity.showPlayerError(PlayerErrorEvent("", false, null))
                }
            }, { view.isEnabled = true }).addTo(disposables)
    }

    private fun openBrowse() {
        Analytics.logTrackEvent(requireContext(), Analytics.TrackEventAction(AnalyticsEvent.PLAY_RADIO,
                                                 listOf(Analytics.EventActionParam(EventParam.SECTION_CONTEXT,
                                                                                   "browse"))))
    }

}
