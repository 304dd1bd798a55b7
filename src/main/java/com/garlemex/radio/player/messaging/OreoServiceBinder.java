/*
 * Starts and binds the player's service for a RemoteServiceClient, but holds back the startService
 * call until the given Lifecycle reaches STARTED. bind posts its work to the main thread. There it
 * either starts the service at once or registers the inner observer, whose ON_START callback
 * starts the service and then unregisters itself. The bind with BIND_AUTO_CREATE happens in both
 * cases. unbind and release remove that observer, and all of these paths take the same lock so
 * that registration, start and removal do not interleave.
 */
package com.garlemex.radio.player.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import unnamed.JukeboxIntents;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.RemoteServiceClient;

public final class OreoServiceBinder implements RemoteServiceClient.ServiceBinder {

	final Object            		lock 			 = new Object();
	/**
	 * One shared observer instance, so unbind and release remove exactly the observer that bind
	 * registered.
	 */
	final LifecycleObserver			lifecycleObserver= new OnStartLifecycleOberver();

	private JukeboxIntents 			intentFactory;

	final Lifecycle					lifecycle;

	private final Handler			handler;
	
	Context context;

	private OreoServiceBinder(Context context, JukeboxIntents intentFactory, Lifecycle lifecycle, Handler handler) {
		this.context       = context;
		this.intentFactory = intentFactory;
		this.lifecycle     = lifecycle;
		this.handler       = handler;
	}

	public OreoServiceBinder(Context context, JukeboxIntents intentFactory, Lifecycle lifecycle) {
		// Posts bind's work to the main looper, where Lifecycle state queries and addObserver are
		// expected to run.
		this(context, intentFactory, lifecycle, new Handler(Looper.getMainLooper()));
	}

	@Override
	public final void bind(ServiceConnection connection) {
		handler.post(new Runnable() {
			@Override
			public final void run() {
				synchronized (lock) {
					final Intent serviceIntent = JukeboxIntents.createIntent(context);
	
					// Start the service now if started, otherwise once the lifecycle reaches ON_START
					if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
						context.startService(serviceIntent);
					} else {
						lifecycle.addObserver(lifecycleObserver);
					}
	
					// BIND_AUTO_CREATE lets the binding create the service even while the explicit
					// start is still deferred.
					context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
				}
			}
		});
	}

	@Override
	public final void unbind(ServiceConnection connection) {
		synchronized (lock) {
			lifecycle.removeObserver(lifecycleObserver);
			context.unbindService(connection);
		}
	}

	@Override
	public final void release() {
		synchronized (lock) {
			lifecycle.removeObserver(lifecycleObserver);
		}
	}

	class OnStartLifecycleOberver implements LifecycleObserver {

		@OnLifecycleEvent(Lifecycle.Event.ON_START)
		public void onForeground() {
			synchronized (lock) {
				context.startService(JukeboxIntents.createIntent(context));
				lifecycle.removeObserver(this);
			}
		}
	}
	
}
