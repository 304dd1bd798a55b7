/*
 * Caches a row's spinner_text CheckedTextView so ItemAdapter can rebind recycled drop-down rows
 * without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import com.garlemex.uikit.widgets.R;

public final class SpinnerViewHolder {
    final CheckedTextView textView;

    public SpinnerViewHolder(View view) {
        this.textView = (CheckedTextView) view.findViewById(R.id.spinner_text);
    }
}
