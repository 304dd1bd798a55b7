/*
 * Background job that copies favourite tracks stored locally into the logged-in user's default
 * playlist. onHandleWork injects its dependencies, exits when there is no user session and watches
 * for logout in order to cancel. It then builds one Rx chain from this package's helper classes
 * and blocks on a latch for at most two minutes, until the chain completes, fails or is disposed.
 * Every subscription goes into the shared CompositeDisposable, which is cleared at the end of each
 * run.
 */
package com.garlemex.radio.synchro;

import android.content.Intent;
import android.os.Looper;

import com.garlemex.app.App;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AppComponents;
import unnamed.AuthController;
import unnamed.AuthSession;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import unnamed.Labeled;
import io.reactivex.Maybe;
import unnamed.PlaylistRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import androidx.core.app.JobIntentService;

public final class SynchroService
	extends JobIntentService
{
	
	
	
    //===========================================================
	// Fields
	//===========================================================
	
	public SynchroService()
	{
        super();
    }
	
	/**
	 * Holds the logout watcher and the sync chain of the current run; clearing it disposes both.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();
	
	// DI
	public AuthController authController;
	
	public AuthSession authSession;
	
	public AppComponents spongeController;
	
	public PlaylistRepository playlistRepository;
	
	public Labeled userProvider;
	
	public static final CompositeDisposable getDisposables(SynchroService service)
	{
		return service.disposables;
	}
	
	public final Labeled getUserProvider()
	{
		return userProvider;
	}
	
	public final PlaylistRepository getPlaylistRepository()
	{
		return playlistRepository;
	}
	
	public final AppComponents getSpongeController()
	{
		return spongeController;
	}
	
	//===========================================================
	// onHandleIntent
	//===========================================================
	
	@Override
	public final void onHandleWork(final Intent intent)
	{
		try {
			// JobIntentService calls this on a worker thread that may have no Looper, so one is
			// prepared for any code that needs it.
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}
			
			// Fills the public fields above; this must run before any of them is read.
			App.Companion.from(this).getAppComponent().injectSynchroService(this);
			
			if (!authController.getCurrentSession().hasUserSession()) return;
			
			// Runs on the io scheduler; a session without a user clears the disposables, which
			// disposes the sync chain and counts down the latch.
			Disposable authDisposable = authController.observeSession().subscribeOn(Schedulers.io())
				.filter(InactiveItemFilter.INSTANCE)
				.subscribe(new ClearDisposablesConsumer(this));
			
			DisposableKt.addTo(authDisposable, this.disposables);
			
			final CountDownLatch latch =  new CountDownLatch(1);
			
			// -------------------------------------------------------
			// Playlist synchro with favourites
			// -------------------------------------------------------
			
			Maybe localTracks =
				
				Single.create(new FavPlaylistIdEmitter(this))
					.subscribeOn(Schedulers.io())
					.flatMap(new RefreshLovedTracksMapper(this))
					.flatMapMaybe(new LoadPlaylistTracksMapper(this))
					.doOnSuccess(new CheckLocalTrackCountConsumer(this))
					.doOnSuccess(CloseCursorConsumer.INSTANCE);
			
			
			Disposable syncDisposable =
				
				localTracks
					.doOnError(new SyncErrorConsumer(this))
					.doOnSuccess(new SyncSuccessConsumer(this))
					
					// Converting request to Completable success or error = Completed
					.onErrorComplete()
					.flatMapCompletable(EmptyCompletableMapper.INSTANCE)
					
					.doOnTerminate(new CountDownOnCompleteAction(latch))
					.doOnDispose(new CountDownOnFinallyAction(latch))
					.subscribe();

			
			DisposableKt.addTo(syncDisposable, this.disposables);
			
			// The boolean result is ignored, so a timeout falls through to clearing the
			// disposables exactly as completion does.
			latch.await(2, TimeUnit.MINUTES);
			
			disposables.clear();
		} catch (Throwable thrown) {
			// Rethrows anything without wrapping it, including the checked InterruptedException
			// from await.
			throw sneakyThrow(thrown);
		}
	}
	
	// No-op hooks
	public static final void onSyncSuccess() {}
	
	public static final void onSyncError() {}
	
	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast is unchecked and erased, so the original throwable is thrown unchanged and the
		// method never returns normally.
		throw (T) thrown;
	}

}
