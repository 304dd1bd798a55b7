/*
 * Inflates a WebView with a loading indicator and configures it after inflation: JavaScript on,
 * cached content preferred, and focusable by touch. LoadingWebViewClient keeps every navigation
 * inside the same WebView and shows the indicator from page start to page finish. On a main-frame
 * error it replaces any showing error dialog with a fresh network-error dialog.
 * onCheckIsTextEditor reporting true lets the container receive keyboard input for the page.
 */
package com.garlemex.radio.main.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlemex.radio.R;

import java.util.HashMap;

import unnamed.CustomDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import unnamed.DialogTag;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewContainer extends ConstraintLayout {
    private HashMap viewCache;

    public  WebViewContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(context, R.layout.main_webview, this);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        WebView webView = (WebView) findCachedView(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
        // The loading view goes to the client, which shows it on each page start and hides it on
        // each finish.
        webView.setWebViewClient((WebViewClient) new LoadingWebViewClient((ProgressBar) findCachedView(R.id.loadingView)));
        WebView webView2 = (WebView) findCachedView(R.id.webView);
        WebSettings settings = webView2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
        settings.setJavaScriptEnabled(true);
        WebSettings settings2 = webView2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "settings");
        // 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: a cached copy is used whenever one exists,
        // even if expired, and the network only otherwise.
        settings2.setCacheMode(1);
        webView2.setFocusable(true);
        webView2.setFocusableInTouchMode(true);
    }

    /**
     * Same lookup-once cache as in MessageBar: a null result is stored and retried on the next
     * call.
     */
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final boolean onCheckIsTextEditor() {
        // Returning true tells the input system this view edits text, so the soft keyboard can
        // connect to fields inside the page.
        return true;
    }

    public static final class LoadingWebViewClient extends WebViewClient {
        /**
         * Holds at most one dialog; onReceivedError dismisses a showing one before building the
         * next.
         */
        private AlertDialog errorDialog;
        private final View loadingView;

        public LoadingWebViewClient(View view) {
            this.loadingView = view;
        }

        @Override
        @TargetApi(21)
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Uri url;
            // A null request or URL skips loading, but true is still returned, so the WebView does
            // not navigate on its own.
            if (!(webResourceRequest == null || (url = webResourceRequest.getUrl()) == null)) {
                shouldOverrideUrlLoading(webView, url.toString());
            }
            return true;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (webView != null) {
                // Loading here and returning true keeps each link inside this WebView instead of
                // handing it to another app.
                webView.loadUrl(str);
            }
            return true;
        }

        @Override
        public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            View view = this.loadingView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            View view = this.loadingView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only main-frame errors, or errors with no request to check, raise a dialog; failed
            // sub-resources such as images do not.
            if (webView != null && (webResourceRequest == null || webResourceRequest.isForMainFrame())) {
                Context context = webView.getContext();
                // A detached view or one with no context gets no dialog.
                if (context != null && webView.isAttachedToWindow()) {
                    AlertDialog dialogKitDialog = this.errorDialog;
                    if (dialogKitDialog != null) {
                        boolean isShowing = dialogKitDialog.isShowing();
                        // A still-showing dialog is dismissed and cleared first, so repeated
                        // errors leave only one dialog on screen.
                        if (isShowing && webView.isAttachedToWindow()) {
                            AlertDialog dialogKitDialog2 = this.errorDialog;
                            if (dialogKitDialog2 == null) {
                                Intrinsics.throwNpe();
                            }
                            dialogKitDialog2.dismiss();
                            this.errorDialog = null;
                        }
                    }
                    if (webView.isAttachedToWindow()) {
                        String message = context.getString(R.string.dz_errormessage_text_networkerroroccurred_radio);
                        Intrinsics.checkExpressionValueIsNotNull(message, "it.getString(R.string.dz\u2026tworkerroroccurred_radio)");
                        // Builds the network-error dialog with a single OK button, tagged with the
                        // WEB_VIEW_ERROR_DIALOG name.
                        this.errorDialog = new CustomDialogBuilder(context, DialogTag.WEB_VIEW_ERROR_DIALOG.name(), null, 12).setMessage(message).setPositiveButton(R.string.dz_generic_action_ok_radio).build();
                        AlertDialog dialogKitDialog3 = this.errorDialog;
                        if (dialogKitDialog3 != null) {
                            dialogKitDialog3.show();
                        }
                    }
                }
            }
        }
    }
}
