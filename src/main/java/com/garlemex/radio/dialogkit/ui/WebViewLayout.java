/*
 * Hosts a WebView with a loading indicator. The constructors inflate R.layout.main_webview into
 * this FrameLayout. onFinishInflate then finds the webView and loadingView children through
 * findCachedView, enables JavaScript and installs LoadingWebViewClient. That client keeps every
 * navigation inside the same WebView and shows the progress view from page start to page finish.
 */
package com.garlemex.radio.dialogkit.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garlemex.radio.dialogkit.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewLayout extends FrameLayout {
    private HashMap _$_findViewCache;

    /**
     * Returning true tells the input method framework that this view can act as a text editor, so
     * a soft keyboard may be offered for focused web content.
     */
    @Override
    public final boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    protected final void onFinishInflate() {
        // This runs after the constructor's inflate, so the webView and loadingView children
        // already exist. The loadingView progress bar becomes the client's progress view.
        super.onFinishInflate();
        WebView webView = (WebView) WebViewLayout.this.findCachedView(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull((Object) webView, "webView");
        webView.setWebViewClient((WebViewClient) new LoadingWebViewClient((ProgressBar) WebViewLayout.this.findCachedView(R.id.loadingView)));
        WebView webView2 = (WebView) WebViewLayout.this.findCachedView(R.id.webView);
        WebSettings settings = webView2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull((Object) settings, "settings");
        // JavaScript is turned on, and focusability lets the page take focus and receive keyboard
        // input.
        settings.setJavaScriptEnabled(true);
        webView2.setFocusable(true);
        webView2.setFocusableInTouchMode(true);
    }

    /** Finds a child view by id, caching the result. */
    public final View findCachedView(int i) {
        // The map is created on the first lookup. When an id is not found, null is stored, so get
        // returns null again and findViewById is repeated on every later call for that id.
        if (WebViewLayout.this._$_findViewCache == null) {
            WebViewLayout.this._$_findViewCache = new HashMap();
        }
        View view = (View) WebViewLayout.this._$_findViewCache.get(i);
        if (view == null) {
            view = WebViewLayout.this.findViewById(i);
            WebViewLayout.this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /** Loads every URL inside the web view and shows the progress view while a page loads. */
    public static final class LoadingWebViewClient extends WebViewClient {
        /**
         * This may be null, so each callback checks it before changing its visibility.
         */
        private final View progressView;

        public LoadingWebViewClient(View view) {
            this.progressView = view;
        }

        /**
         * Forwards the request's URL to the string overload, which loads it in the same WebView.
         * Returning true means the WebView does not navigate on its own. A null request or URL is
         * dropped but is still reported as handled.
         */
        @Override
        @TargetApi(21)
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (webResourceRequest != null) {
                Uri url = webResourceRequest.getUrl();
                if (url != null) {
                    shouldOverrideUrlLoading(webView, url.toString());
                }
            }
            return true;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (webView != null) {
                webView.loadUrl(str);
            }
            return true;
        }

        @Override
        public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            // 0 is View.VISIBLE. The 8 in onPageFinished is View.GONE, so the indicator is taken
            // out of the layout once the page finishes.
            super.onPageStarted(webView, str, bitmap);
            View view = this.progressView;
            if (view != null) {
                view.setVisibility(0);
            }
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            View view = this.progressView;
            if (view != null) {
                view.setVisibility(8);
            }
        }
    }

    /**
     * Passes through the byte and char constructors to the one that calls the super constructor
     * with style 0 and inflates the layout into this view.
     */
    public WebViewLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    private WebViewLayout(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        FrameLayout.inflate(context, R.layout.main_webview, (ViewGroup) this);
    }

    private WebViewLayout(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }
}
