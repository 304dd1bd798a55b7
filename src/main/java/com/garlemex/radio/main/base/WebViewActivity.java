/*
 * Shows a single web page under a toolbar whose up arrow closes the screen. Callers build the
 * launch intent with Companion.newIntent, which stores the URL under the BUNDLE_URL extra.
 * onCreate reads that extra into url and loads it in the WebViewContainer's webView. onStart then
 * checks the same url to log an analytics screen for two known pages. url is set only in onCreate,
 * which the activity lifecycle runs before onStart.
 */
package com.garlemex.radio.main.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.garlemex.radio.R;
import com.garlemex.radio.main.ui.views.WebViewContainer;

import java.util.HashMap;

import unnamed.Analytics;
import unnamed.AppScreen;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.ActionBar;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * Holds newIntent; the public byte constructor only forwards to the private one.
     */
    public static final Companion companion = new Companion((byte) 0);
    private HashMap _$_findViewCache;
    private String url;

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        /** Creates an intent opening the given URL in a {@link WebViewActivity}. */
        public static Intent newIntent(Context context, String uri) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            Intent intent = new Intent(context, WebViewActivity.class);
            // This key must match the one onCreate checks; without it, onCreate throws
            // IllegalArgumentException.
            intent.putExtra("BUNDLE_URL", uri);
            return intent;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        // The toolbar serves as the action bar. The app icon is hidden and the up arrow is shown,
        // and onOptionsItemSelected handles a press on it as android.R.id.home.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(false);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull((Object) intent, "intent");
        // When the BUNDLE_URL extra is absent, control skips this block and ends in the
        // IllegalArgumentException at the bottom of the method.
        if (intent.getExtras().containsKey("BUNDLE_URL")) {
            Intent intent2 = getIntent();
            Intrinsics.checkExpressionValueIsNotNull((Object) intent2, "intent");
            String string = intent2.getExtras().getString("BUNDLE_URL");
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "intent.extras.getString(BUNDLE_URL)");
            this.url = string;
            // The URL is loaded through the container's own cached webView child, not through a
            // view looked up on this activity.
            WebViewContainer webViewContainer = (WebViewContainer) findCachedView(R.id.webViewPresenter);
            String str = this.url;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("url");
            }
            Intrinsics.checkParameterIsNotNull(str, "uri");
            ((WebView) webViewContainer.findCachedView(R.id.webView)).loadUrl(str);
            return;
        }
        throw new IllegalArgumentException("Missing extra for intent in WebViewActivity.".toString());
    }

    /**
     * Works like WebViewLayout.findCachedView: the map is made on first use, and a lookup that
     * returned null is retried on every call.
     */
    private View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        String str = this.url;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("url");
        }
        // Only these two exact strings log a screen, the first as PROFIL_TERMS and the second as
        // PROFIL_HELP. Any other URL logs nothing, including one that differs only by a query or a
        // trailing slash.
        if (str.equals("https://www.streaming.example/legal/cgu")) {
            Analytics.Companion.logOpenScreen((Context) this, new Analytics.OpenScreen(AppScreen.PROFIL_TERMS));
        } else if (str.equals("https://support.streaming.example/hc/en-gb/articles/help")) {
            Analytics.Companion.logOpenScreen((Context) this, new Analytics.OpenScreen(AppScreen.PROFIL_HELP));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A null item goes to the super implementation. Only the home (up) item finishes the
        // activity and is reported as handled.
        Integer valueOf = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        int i = android.R.id.home;
        if (valueOf != null && valueOf.intValue() == i) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
