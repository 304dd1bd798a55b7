/*
 * Wraps an Android bound-service connection in an RxJava Observable. ContextCallable.call returns
 * a cold Observable, and each subscribe step creates a fresh ServiceConnection, starts the bind
 * and ties the unbind to that subscription's disposal. The connection callbacks drive the stream:
 * a connect becomes onNext and a disconnect ends it with onComplete. The ContextSupplier reached
 * through INSTANCE holds no state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Cancellable;

/**
 * Binds the app's auth service (AuthService, AIDL AuthAidl) for AuthInterfaceImpl: each subscription binds it, emits its
 * AuthAidl once connected and unbinds when disposed.
 */
public final class AppContextSupplier {

    public static final ContextSupplier INSTANCE = new ContextSupplier();

    private AppContextSupplier() {
    }

    public static final class ContextSupplier {

        ContextSupplier() {
        }

        /**
         * Deferred source of the AuthAidl of AuthService, bound with the given (application) context.
         */
        public static final class ContextCallable implements Callable<ObservableSource<AuthAidl>> {

            private static final String AUTH_SERVICE = "com.garlemex.core.auth.AuthService";

            final Context context;

            public ContextCallable(Context context) {
                this.context = context;
            }

            @Override
            public ObservableSource<AuthAidl> call() {
                return Observable.create(new ObservableOnSubscribe<AuthAidl>() {
                    @Override
                    public void subscribe(final ObservableEmitter<AuthAidl> emitter) {
                        final ServiceConnection connection = new ServiceConnection() {
                            @Override
                            public void onServiceConnected(ComponentName name, IBinder service) {
                                // Turns the raw binder into the AuthAidl interface that
                                // subscribers receive.
                                emitter.onNext(AuthAidl.Stub.asInterface(service));
                            }

                            @Override
                            public void onServiceDisconnected(ComponentName name) {
                                // A lost connection, such as the service's process ending,
                                // completes the stream instead of failing it, so subscribers see a
                                // normal end.
                                emitter.onComplete();
                            }
                        };
                        // setClassName with a Context uses that context's own package, so the
                        // binding names one explicit service class.
                        Intent intent = new Intent().setClassName(context, AUTH_SERVICE);
                        // bindService returns false when the service cannot be found or bound. No
                        // cancellable is set in that case, since there is no connection to unbind.
                        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                            emitter.onError(new IllegalStateException("Cannot bind " + AUTH_SERVICE));
                            return;
                        }
                        emitter.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() {
                                context.unbindService(connection);
                            }
                        });
                    }
                });
            }
        }
    }
}
