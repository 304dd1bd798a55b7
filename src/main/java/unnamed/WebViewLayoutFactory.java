package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.garlemex.radio.dialogkit.R;

final class WebViewLayoutFactory extends dye implements dxu {

    final Context context;

    @Override
    public final Object a() {
        // Inflates dialog_webview with no parent; WebViewDialog expects webViewLayout inside it.
        return LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
    }

    WebViewLayoutFactory(Context context) {
        super(0);
        this.context = context;
    }
}
