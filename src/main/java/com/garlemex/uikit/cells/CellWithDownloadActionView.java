/*
 * A list cell with a title, a subtitle and a switch. After inflation it looks up its child views,
 * recolors the subtitle from the secondary text color for the current drawable state, and passes a
 * checked-change listener to the switch. UI state changes have no visible effect on this cell.
 */
package com.garlemex.uikit.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.garlemex.uikit.widgets.layouts.ItemTextLayout;

import unnamed.BaseItemCellView;

public class CellWithDownloadActionView extends BaseItemCellView {

    // Views
    private ItemTextLayout subtitle;
    /**
     * Holds the listener last passed to setOnCheckedChangeListener, the same one installed on the
     * switch.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private SwitchCompat switchView;

    public CellWithDownloadActionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        this.textLayout = (ItemTextLayout) this.findViewById(R.id.cell_title);

        this.subtitle = (ItemTextLayout) this.findViewById(R.id.cell_subtitle);
        // switchView is assigned only here, so setOnCheckedChangeListener must not be called
        // before inflation finishes.
        this.switchView = (SwitchCompat) this.findViewById(R.id.cell_switch);
    }

    /**
     * Every UI state value leaves this cell unchanged.
     */
    @Override
    public final void applyUiState(final int state) {

    }

    @Override
    public final void refreshContent() {
        // Returns early when the layout has no cell_subtitle view.
        if (this.subtitle == null) {
            return;
        }
        // Text sub layout color
        this.subtitle.setTextColor(this.secondaryTextColor.getColorForState(this.getDrawableState(), 0));
    }

    public final void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener checkedChangedListener) {
        this.switchView.setOnCheckedChangeListener(checkedChangedListener);
        this.checkedChangeListener = (checkedChangedListener);
    }

    /**
     * Sets the UI state of the given view.
     *
     * @param view
     *         View to update.
     * @param state
     *         UI state value.
     */
    public static void bindUIState(final CellWithDownloadActionView view, final int state) {
        view.setUIState(state);
    }

    /**
     * Static entry point that forwards to the instance setter, passing the listener through
     * unchanged.
     */
    public static void bindCheckedListener(final CellWithDownloadActionView view,
                                           final CompoundButton.OnCheckedChangeListener checkedChangedListener) {

        view.setOnCheckedChangeListener(checkedChangedListener);
    }
}
