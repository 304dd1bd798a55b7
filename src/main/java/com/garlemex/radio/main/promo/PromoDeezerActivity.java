/*
 * Promo screen that invites the user to sign up or sign in, and closes itself once either flow
 * reports success. onCreate fills a plural text from the session's apiTotalTracks string and wires
 * the two controls. Each control disables itself and starts its flow for a result, and onStart
 * re-enables both when the screen comes back. onActivityResult passes RESULT_OK up to this
 * activity's own caller and finishes. All views are looked up through findViewCached.
 */
package com.garlemex.radio.main.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.garlemex.radio.R;
import com.garlemex.radio.main.signin.SignInActivity;
import com.garlemex.radio.main.signup.SignUpActivity;

import java.util.HashMap;

import dagger.android.AndroidInjection;
import unnamed.Analytics;
import unnamed.AppScreen;
import unnamed.AuthSession;
import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.text.StringsKt;
import io.reactivex.Single;
import androidx.appcompat.app.ActionBar;

public final class PromoDeezerActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion((byte) 0);
    public AuthSession authSession;
    private HashMap viewCache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject((Activity) this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_deezer);
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeButtonEnabled(true);
        }
        AuthSession session = this.authSession;
        String countryCode = session.getApiAuthData().apiTotalTracks;
        // A null value becomes "" so the text below always receives a string. Errors go to
        // NoOpConsumer, so a failure leaves the text as laid out.
        Single.just(countryCode == null ? "" : countryCode).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
            String countryCodeLocal = (String) it;
            AppCompatTextView discoverFirstView = (AppCompatTextView) findViewCached(R.id.discover_first_view);
            Resources resources = getResources();
            // toIntOrNull yields null for non-numeric text, and the quantity then falls back to 0.
            // For example, "73" picks the plural form for 73 and formats with "73", while "" picks
            // the form for 0 and formats with "".
            Integer count = StringsKt.toIntOrNull(countryCodeLocal);
            discoverFirstView.setText((CharSequence) resources.getQuantityString(
                    R.plurals.dz_conversionbox_text_Xmilliontracksondemand_radio,
                    count != null ? count.intValue() : 0, countryCodeLocal));
        }, NoOpConsumer.instance);
        ((AppCompatButton) findViewCached(R.id.tryDeezerButton)).setOnClickListener(view -> startSignUpFlow(this));
        ((LinearLayout) findViewCached(R.id.signInRedirectContainer)).setOnClickListener(view -> startSignInFlow(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A null item is treated the same as any item that is not the home button.
        Integer valueOf = item != null ? Integer.valueOf(item.getItemId()) : null;
        if (valueOf == null || valueOf.intValue() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    @Override
    public final void onStart() {
        // Both controls are re-enabled on every start, because starting a flow disabled the tapped
        // one.
        super.onStart();
        ((LinearLayout) findViewCached(R.id.signInRedirectContainer)).setEnabled(true);
        ((AppCompatButton) findViewCached(R.id.tryDeezerButton)).setEnabled(true);
        // The screen view is logged on each start, not only on creation.
        Analytics.Companion.logOpenScreen((Context) this, new Analytics.OpenScreen(AppScreen.SUBSCRIBE_PUSHOFFER));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 1010 (sign-in) and 1011 (sign-up) are handled here. For those codes,
        // -1 (RESULT_OK) is passed up to the caller and the screen closes, and any other result is
        // ignored without calling super.
        if (!(requestCode == 1010 || requestCode == 1011)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    //region findViewCached
    public final View findViewCached(int id) {
        // The cache is created lazily. Entries are keyed by id and belong to the single layout set
        // in onCreate. A null lookup result is stored, but it reads back as null, so that id is
        // looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View result = (View) viewCache.get(id);
        if (result == null) {
            result = findViewById(id);
            viewCache.put(id, result);
        }
        return result;
    }
    //endregion

    public static final void startSignUpFlow(PromoDeezerActivity activity) {
        ((AppCompatButton) activity.findViewCached(R.id.tryDeezerButton)).setEnabled(false);
        // 1011 is the request code that onActivityResult treats as the sign-up result.
        activity.startActivityForResult(SignUpActivity.Companion.createIntent((Context) activity), 1011);
    }

    public static final void startSignInFlow(PromoDeezerActivity activity) {
        ((LinearLayout) activity.findViewCached(R.id.signInRedirectContainer)).setEnabled(false);
        // 1010 is the request code that onActivityResult treats as the sign-in result.
        activity.startActivityForResult(SignInActivity.Companion.createIntent((Context) activity), 1010);
    }

    /**
     * Holder for the static intent factory. The byte constructor only forwards to the private one
     * so that the static field can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static Intent createIntent(Context context) {
            return new Intent(context, PromoDeezerActivity.class);
        }
    }
}
