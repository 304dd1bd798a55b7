// Stand-in for androidx.databinding.adapters.AdapterViewBindingAdapter (data-binding adapters
// library, served by no registry): the listener types behind "android:onItemSelected" /
// "android:onNothingSelected" on an AdapterView (a Spinner), and the OnItemSelectedListener that
// the bindings set to call them.
package androidx.databinding.adapters;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

public class AdapterViewBindingAdapter {

    public interface OnItemSelected {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnNothingSelected {
        void onNothingSelected(AdapterView<?> parent);
    }

    /** Passes the selection to the bound handlers and tells a two-way binding that it changed. */
    public static class OnItemSelectedComponentListener implements AdapterView.OnItemSelectedListener {
        private final OnItemSelected selected;
        private final OnNothingSelected nothingSelected;
        private final InverseBindingListener attrChanged;

        public OnItemSelectedComponentListener(OnItemSelected selected, OnNothingSelected nothingSelected, InverseBindingListener attrChanged) {
            this.selected = selected;
            this.nothingSelected = nothingSelected;
            this.attrChanged = attrChanged;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (selected != null) {
                selected.onItemSelected(parent, view, position, id);
            }
            if (attrChanged != null) {
                attrChanged.onChange();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            if (nothingSelected != null) {
                nothingSelected.onNothingSelected(parent);
            }
            if (attrChanged != null) {
                attrChanged.onChange();
            }
        }
    }
}
