/*
 * Holds state shared by the download bar bricks: name, title, download status, switch state and
 * checked-change listener, which the bindings read through the final getters. The fields are
 * protected and have no setters, so subclasses or code in the package assign them.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.views.LeftSwitch;

public abstract class AbstractDownloadBrick<Binding extends ViewDataBinding, Brick extends AbstractDownloadBrick<Binding, Brick>>
extends BaseBindingItem<Binding, Brick> {
    protected CompoundButton.OnCheckedChangeListener checkedListener;
    protected DownloadStatus downloadState;
    protected String name;
    protected LeftSwitch.State switchState;
    protected String title;

    public final CompoundButton.OnCheckedChangeListener getCheckedListener() {
        return this.checkedListener;
    }

    /**
     * The title doubles as the identifier, so a null title gives a null identifier.
     */
    @Override
    public final String getIdentifier() {
        return this.title;
    }

    public final String getName() {
        return this.name;
    }

    public final DownloadStatus getDownloadState() {
        return this.downloadState;
    }

    public final LeftSwitch.State getSwitchState() {
        return this.switchState;
    }
}
