/*
 * Builds the Dagger component, injects this instance, then sets up playback error events, crash
 * reporting, Firebase, analytics, session-driven synchronisation and notification channels during
 * onCreate. It also watches the whole process lifecycle. Each time the app comes to the foreground
 * it updates launch counters in the rating helper's preferences, and when it goes to the
 * background it clears that pending work. Activities get their injector from the injected
 * dispatcher, and tracks resolved by PlaybackErrorHandler become Album2 records in the live stream
 * repository. Other components reach this instance through from(context).
 */
package com.garlemex.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsConfig
import unnamed.AnalyticsSettings
import unnamed.AppComponent
import unnamed.AuthController
import unnamed.Bootstrap
import unnamed.CrashReporter
import unnamed.AppComponent2 as DaggerAppComponent
import unnamed.DebugTree
import unnamed.Gateway
import unnamed.LiveErrorEvent
import unnamed.LiveStreamRepository
import unnamed.Album2
import unnamed.LogReporter
import unnamed.NotificationChannels
import unnamed.PlayerErrorEvent
import unnamed.PlaybackErrorHandler
import unnamed.RatingHelper
import unnamed.ReleaseTree
import unnamed.SecretStore
import unnamed.Setup
import unnamed.SynchroListener
import unnamed.Track4
import unnamed.XorUtils
import unnamed.isDebuggable
import unnamed.toDisposable
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider

class App : Application(), PlaybackErrorHandler.PlaybackErrorListener, HasActivityInjector, LifecycleObserver {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var liveStreamRepository: LiveStreamRepository
    @Inject
    lateinit var serviceHelper: Gateway
    @Inject
    lateinit var authController: AuthController
    @Inject
    lateinit var synchroServiceLauncher: dagger.Lazy<SynchroListener>
    @Inject
    lateinit var appRatingManager: RatingHelper

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent
    lateinit var eventsFilter: PlaybackErrorHandler
    /**
     * Holds the launch-count work started on ON_START until the next ON_STOP clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {

        // Runs once when the App class is initialised, before any instance exists, so
        // Bootstrap.start() comes before everything in onCreate.
        init {
            Bootstrap.start()
        }

        // Casts the application context, so it throws ClassCastException in any process whose
        // Application is not App.
        fun from(context: Context): App {
            return context.applicationContext as App
        }
    }

    override fun onCreate() {
        super.onCreate()

        val deobfuscatedKey = XorUtils.decode(intArrayOf())
        SecretStore.setKey(deobfuscatedKey)
        Setup.init()

        // Injection must happen before the lines below, since eventBus, authController and the
        // other lateinit fields are read from here on and would throw if still unset.
        appComponent = DaggerAppComponent.builder().app(this).build()
        appComponent.injectApp(this)

        // Passes itself as the listener, so the handler calls onTrackResolved, onPlayerError and
        // onLiveError on this instance once registered.
        eventsFilter = PlaybackErrorHandler(eventBus, this)
        eventsFilter.register()

        val crashReporter = CrashReporter.Builder(this)
            .addReporter(LogReporter())
            .addTree(if (isDebuggable()) DebugTree(2) else ReleaseTree())
            .build()

        CrashReporter.install(crashReporter)

        FirebaseApp.initializeApp(this)

        val level = if (isDebuggable()) AnalyticsConfig.Level.DEBUG else AnalyticsConfig.Level.RELEASE
        val analyticsConfig = AnalyticsConfig.Builder(this, "")
            .setSettings(AnalyticsSettings.DEFAULT)
            .setLevel(level)
            .enable()
            .build()

        AnalyticsConfig.init(analyticsConfig)

        // Sessions are keyed by userId, and sessions without a user all share one key; for example
        // A, A, none, A gives keys a, a, none, a, so A, none, A pass and the filter keeps A, A.
        // The launcher therefore runs again when the same user signs in after a sign-out, but not
        // for repeated sessions of one user.
        authController.observeSession()
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged { session -> if (session.hasUserSession()) session.userSession.userId else "" }
            .filter { it.hasUserSession() }
            .subscribe { synchroServiceLauncher.get().onSynchroData(SynchroListener.SynchroData(it)) }

        // Notification channel APIs exist only from Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.create(this)
        }

        // Registers for ON_START and ON_STOP of the whole process rather than of a single
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Counts the app launches and records the days the app was launched on
        val completable = Completable.create {
            val ratingManager = appRatingManager
            // A missing count reads as 0, so the first launch stores 1.
            val launchCount = ratingManager.prefs.getInt("NB_APP_LAUNCH", 0) + 1
            // The default is non-null, so the !! cannot throw when the key is absent.
            val launchingDays: Set<String> = ratingManager.prefs.getStringSet("LAUNCHING_DAYS", emptySet())!!
            // Works on a copy because the set returned by SharedPreferences must not be changed in
            // place.
            val updatedDays = mutableSetOf(*launchingDays.toTypedArray())
            // Adding a day that is already present leaves the set unchanged, so it holds one entry
            // per distinct formatted date.
            updatedDays.add((ratingManager.formatter.value as DateFormat).format(Date()))
            ratingManager.prefs.edit()
                .putInt("NB_APP_LAUNCH", launchCount)
                .putStringSet("LAUNCHING_DAYS", updatedDays)
                .apply()
            it.onComplete()
        }
        completable.toDisposable()
            .addTo(compositeDisposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // clear() disposes the pending work but, unlike dispose(), leaves the container usable for
        // the next ON_START.
        compositeDisposable.clear()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // MultiDex has to be installed before any class from a secondary dex file is loaded, which
        // is why it runs here and not in onCreate.
        MultiDex.install(baseContext)
    }

    override fun onTerminate() {
        eventsFilter.unregister()
        super.onTerminate()
    }

    override fun activityInjector(): AndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    /**
     * Copies the track's id, title, album name and artist into an Album2 and records it as a play.
     */
    override fun onTrackResolved(playingTrack: Track4) {
        val liveStreamingData = Album2.AlbumBuilder().apply {
            setId(playingTrack.id)
            setTitle(playingTrack.title)
            setAlbumName(playingTrack.albumName)
            setArtist(playingTrack.artistName)
        }.build()

        liveStreamRepository.recordPlay(liveStreamingData)
    }

    override fun onPlayerError(error: PlayerErrorEvent) {
    }

    override fun onLiveError(error: LiveErrorEvent) {
    }
}
