/*
 * Base binding for the download refresh bar, exposing its LeftSwitch; the 1 passed up reserves one
 * observable slot, which the implementation fills with the brick.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.views.LeftSwitch;

public abstract class DownloadRefreshBarBinding
extends ViewDataBinding {
    protected DownloadRefreshBrick brick;
    public final LeftSwitch switchView;

    protected DownloadRefreshBarBinding(DataBindingComponent dataBindingComponent, View view, LeftSwitch leftSwitch) {
        super(dataBindingComponent, view, 1);
        this.switchView = leftSwitch;
    }

    public abstract void setBrick(DownloadRefreshBrick brick);
}
