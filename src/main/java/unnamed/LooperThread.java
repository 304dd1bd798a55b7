/*
 * Wraps a HandlerThread that getLooper starts on first use. HandlerThread.getLooper then blocks
 * until the thread's Looper is ready, and createHandler binds a Handler to a given Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class LooperThread {
	
	boolean started = true;
	final HandlerThread thread;
	
	public LooperThread(@NonNull String name) {
		this.thread = new HandlerThread(name);
	}
	
	static Handler createHandler(@NonNull Looper looper) {
		return new Handler(looper);
	}
	
	final Looper getLooper() {
		if (!this.thread.isAlive()) {
			this.thread.start();
		}
		return this.thread.getLooper();
	}
}
