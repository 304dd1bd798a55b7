/*
 * Inflates the redirect dialog layout without a parent view. RedirectDialog wraps it in a lazy, so
 * it runs at most once per dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.garlemex.radio.dialogkit.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RedirectLayoutFactory extends Lambda implements Function0 {

    final Context context;

    @Override
    public final Object invoke() {
        return LayoutInflater.from(context).inflate(R.layout.layout_dialog_redirect, null);
    }

    RedirectLayoutFactory(Context context) {
        super(0);
        this.context = context;
    }
}
