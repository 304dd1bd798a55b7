/*
 * Dialog whose content is a lazily inflated web view layout. After the base dialog is built,
 * String content is loaded as a URL into the layout's web view. Any other content, including null,
 * loads nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.garlemex.radio.dialogkit.R;
import com.garlemex.radio.dialogkit.ui.WebViewLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class WebViewDialog extends MaterialDialogBuilder {
    private final Object content;
    private final Lazy dialogView;

    public WebViewDialog(Context context, String dialogId, MaterialDialogBuilder.DialogCallbacks dialogCallbacks, Object content) {
        super(context, dialogId, dialogCallbacks);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");
        this.content = content;
        this.dialogView = LazyKt.lazy((Function0) new WebViewLayoutFactory(context));
    }

    @Override
    public final androidx.appcompat.app.AlertDialog build() {
        // The URL is loaded after super.build, and each build call loads it again.
        androidx.appcompat.app.AlertDialog build = super.build();
        if (this.content instanceof String) {
            View contentView = createContentView();
            // The layout must contain this id, or the null result fails on the next call.
            WebViewLayout webViewLayout = (WebViewLayout) contentView.findViewById(R.id.webViewLayout);
            String url = (String) this.content;
            Intrinsics.checkParameterIsNotNull(url, "url");
            ((WebView) webViewLayout.findCachedView(R.id.webView)).loadUrl(url);
        }
        return build;
    }

    @Override
    public final View createContentView() {
        return (View) this.dialogView.getValue();
    }
}
