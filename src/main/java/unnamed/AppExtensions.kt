package unnamed

import android.content.Context
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/** Whether the app was built debuggable (the manifest's flag). */
fun Context.isDebuggable(): Boolean = AppDebugChecker.isDebuggable(this)

/** Runs the completable and hands back its subscription, so it can be added to a CompositeDisposable. */
fun Completable.toDisposable(): Disposable = subscribe()
