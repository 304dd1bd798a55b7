package unnamed;

import android.app.Activity;

import com.garlemex.radio.main.consent.ConsentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for tracking consent: once a session is there and no choice was recorded yet, the consent
 * notice is shown over the given activity.
 */
public final class ConsentCheck {
    public static final Companion Companion = new Companion();

    private ConsentCheck() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final Disposable observeConsent(final Activity activity, final ConsentDataRepository consentDataRepository, AuthController authController) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(consentDataRepository, "consentDataRepository");
            Intrinsics.checkParameterIsNotNull(authController, "authController");
            return authController.observeSession()
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiSession>() {
                        @Override
                        public void accept(ApiSession session) {
                            if (!consentDataRepository.getConsentData().consented && !activity.isFinishing()) {
                                activity.startActivity(ConsentActivity.Companion.createIntent(activity));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // No session, no notice: it is asked again on the next start.
                        }
                    });
        }
    }
}
