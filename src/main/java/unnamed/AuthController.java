/*
 * Keeps a blocking-readable copy of the latest API session. At construction it subscribes on the
 * io scheduler to the auth interface's session stream and pushes each value into a serialized
 * BehaviorSubject. getCurrentSession reads from that subject, while observeSession and logout pass
 * straight through to the auth interface.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public final class AuthController {

    public final AuthInterface authInterface;

    final Subject<ApiSession> currentSession;

    /**
     * Blocks the calling thread until the subject holds a first session. A BehaviorSubject replays
     * its latest value, so after that each call returns at once with the newest session.
     */
    public final ApiSession getCurrentSession() {

        Object session = this.currentSession.blockingFirst();

        Intrinsics.checkExpressionValueIsNotNull(session, "currentSession.blockingFirst()");

        return (ApiSession) session;

    }

    public final Observable<ApiSession> observeSession() {

        return this.authInterface.observeSession();

    }

    public final void logout() {

        this.authInterface.clearSession();

    }

    public AuthController(AuthInterface authInterface) {

        Intrinsics.checkParameterIsNotNull(authInterface, "authInterface");

        this.authInterface = authInterface;

        // toSerialized makes onNext calls from the io-thread subscription safe against concurrent
        // readers of the subject.
        Subject subject = BehaviorSubject.create().toSerialized();

        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<A…Session>().toSerialized()");

        this.currentSession = subject;

        // Mirrors every session update into the current-session subject
        this.observeSession().subscribeOn(Schedulers.io()).subscribe((Consumer) (new Consumer() {

            @Override
            public final void accept(Object value) {

                ApiSession session = (ApiSession) value;

                AuthController.this.currentSession.onNext(session);

            }

        }));

    }

}
