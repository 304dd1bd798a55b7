/*
 * Inflates the web view dialog layout with no parent view. WebViewDialog wraps it in a lazy, so it
 * runs at most once per dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.garlemex.radio.dialogkit.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WebViewLayoutFactory extends Lambda implements Function0 {

    final Context context;

    @Override
    public final Object invoke() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
    }

    WebViewLayoutFactory(Context context) {
        super(0);
        this.context = context;
    }
}
