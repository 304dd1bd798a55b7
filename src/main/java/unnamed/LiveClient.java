/*
 * Keeps one socket connection to the live server and sends channel subscribe and unsubscribe
 * messages over it. The constructor builds a SocketManager around an OkHttp client created on
 * demand, and listens to ConnectivityGate so the socket connects when connecting is allowed and
 * disconnects when it is not. It then sets the host and path and connects at once. Every outgoing
 * message goes through send, which drops it when the socket is not connected.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class LiveClient {
	public static final String TAG = "bpt";
	final ExecutorService executor;
	/**
	 * Computed once when the class loads, from a Random seeded with the current time shifted left
	 * one bit, and shared by every instance.
	 */
	public final static String instanceId = String.valueOf((new Random(System.currentTimeMillis() << 1)).nextLong());
	final SocketManager socketClient;
	private Disposable subscription;
	/**
	 * Listener for {@link ConnectivityGate} events, to start or stop this client's {@link LiveClient#socketClient}.
	 */
	private final Consumer<Boolean> connectionListener = (Boolean canConnect) -> {
		if (canConnect) {
			// The host is set again before each connect, so a changed garlemex.live.url property
			// takes effect on reconnect.
			LiveClient.this.socketClient.setHost(liveHost());
			LiveClient.this.socketClient.connect();
		} else {
			LiveClient.this.socketClient.engine.disconnect();
		}
	};
	
	public LiveClient(@NonNull Context context, @NonNull ConnectivityGate connectivity, ExecutorService executor) {
		this.executor = executor;
		final Context cApp = context;
		final LiveClient client = this;
		LazyValue<OkHttpClient> clientFactory = new LazyValue<OkHttpClient>() {
			
			@NonNull
			@Override
			public final OkHttpClient create() {
				// The dispatcher runs OkHttp calls on the executor passed to the constructor.
				Dispatcher dispatcher = new Dispatcher(client.executor);
				OkHttpClient.Builder builder = new OkHttpClient.Builder();
				builder.dispatcher(dispatcher);
				File cacheFile = new File(cApp.getCacheDir(), "wsdzcache");
				// Disk cache of 10 * 1024 * 1024 = 10,485,760 bytes, kept in the app cache
				// directory.
				builder.cache(new Cache(cacheFile, 10L * 1024 * 1024));
				return builder.build();
			}
		};
		this.socketClient = new SocketManager(clientFactory, new EmptyTrackProvider(), EventBus.getDefault());
		subscription = connectivity.subscribe(this.connectionListener);
		this.socketClient.setHost(liveHost());
		SocketManager socket = this.socketClient;
		// When the path differs from the token, the token is stored and connectNow is called with
		// the new URI right away; connect below runs either way.
		if (!"YOUR_LIVE_TOKEN".equals(socket.path)) {
			socket.path = "YOUR_LIVE_TOKEN";
			socket.engine.connectNow(socket.getUri());
		}
		
		this.socketClient.connect();
	}
	
	/**
	 * The live server: the setting (system property) garlemex.live.url when set, such as the stand-in
	 * of stubs/, else the app's own host.
	 */
	static String liveHost() {
		return System.getProperty("garlemex.live.url", "http://live.example/ws/");
	}

	public final boolean subscribe(@NonNull String feature, @NonNull String channelId) {
		return this.send(LiveMessage.subscribe(feature, channelId));
	}
	
	public final boolean unsubscribe(@NonNull String feature, @NonNull String channelId) {
		return this.send(LiveMessage.unsubscribe(feature, channelId));
	}
	
	private boolean send(LiveMessage message) {
		// Returns false without sending when the socket is not connected; otherwise returns the
		// result of SocketManager.send.
		return !this.socketClient.isConnected() ? false : this.socketClient.send(message);
	}
	
	/**
	 * Always hands SocketManager empty pending and failed lists.
	 */
	final static class EmptyTrackProvider implements MessageStore {
		
		@NonNull
		@Override
		public final List<LiveMessage> getPendingMessages() {
			return Collections.emptyList();
		}
		
		@NonNull
		@Override
		public final List<LiveMessage> getFailedMessages() {
			return Collections.emptyList();
		}
	}
}
