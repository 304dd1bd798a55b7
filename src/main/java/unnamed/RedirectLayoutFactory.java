package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.garlemex.radio.dialogkit.R;

final class RedirectLayoutFactory extends dye implements dxu {

    final Context context;

    @Override
    public final Object a() {
        // Each call inflates a fresh redirect layout with no parent view attached.
        return LayoutInflater.from(context).inflate(R.layout.layout_dialog_redirect, null);
    }

    RedirectLayoutFactory(Context context) {
        super(0);
        this.context = context;
    }
}
