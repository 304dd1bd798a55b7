/*
 * Binds a DownloadRefreshBrick to a LeftSwitch and a RefreshButton. setBrick and brick changes to
 * brs.a set dirty bit 1, changes to brs.k set bit 2, and invalidateAll sets bit 4. Bits 1 or 4
 * rebind the switch text, its checked listener and the button's click listener; any bit rebinds
 * the switch's checked state and the button's download status.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.views.LeftSwitch;
import com.garlemex.uikit.widgets.views.RefreshButton;

public final class DownloadRefreshBarBindingImpl
extends DownloadRefreshBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of the bindings that still have to be executed.
    private long dirtyFlags;
    private final RefreshButton refreshButton;
    private final ConstraintLayout rootLayout;

    public DownloadRefreshBarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three bound views: root (0), switch (1) and refresh button (2).
        this(dataBindingComponent, view, DownloadRefreshBarBindingImpl.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DownloadRefreshBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] arrobject) {
        super(dataBindingComponent, view, (LeftSwitch)arrobject[1]);
        this.dirtyFlags = -1L;
        this.switchView.setTag(null);
        this.rootLayout = (ConstraintLayout)arrobject[0];
        this.rootLayout.setTag(null);
        this.refreshButton = (RefreshButton)arrobject[2];
        this.refreshButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the brick registered in setBrick, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return this.onBrickChange(fieldId);
    }

    private boolean onBrickChange(int fieldId) {
        if (fieldId == brs.a) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == brs.k) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DownloadRefreshBrick downloadRefreshBrick = this.brick;
        DownloadStatus downloadStatus = null;
        View.OnClickListener onClickListener;
        boolean downloaded;
        String name;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
        if ((dirtyFlags & 7L) != 0L) {
            // A brs.k-only change skips these reads; a null brick clears the text and both
            // listeners, which also removes the button's click listener.
            if ((dirtyFlags & 5L) != 0L && downloadRefreshBrick != null) {
                onClickListener = downloadRefreshBrick.clickListener;
                name = downloadRefreshBrick.getName();
                onCheckedChangeListener = downloadRefreshBrick.getCheckedListener();
            } else {
                onClickListener = null;
                name = null;
                onCheckedChangeListener = null;
            }
            if (downloadRefreshBrick != null) {
                downloadStatus = downloadRefreshBrick.getDownloadState();
            }
            // 0x10 records downloaded and 0x8 not downloaded; the DOWNLOADING test only runs on
            // the not-downloaded path.
            downloaded = downloadStatus == DownloadStatus.DOWNLOADED;
            if (downloaded) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 8L;
            }
        } else {
            name = null;
            onCheckedChangeListener = null;
            onClickListener = null;
            downloaded = false;
        }
        boolean checked = (dirtyFlags & 8L) != 0L && downloadStatus == DownloadStatus.DOWNLOADING;
        if ((dirtyFlags & 7L) != 0L) {
            // checked is true for DOWNLOADED or DOWNLOADING only; e.g. PENDING_DOWNLOAD leaves the
            // switch unchecked here, unlike the filter and sort bar.
            if (downloaded) {
                checked = true;
            }
            if (checked) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            checked = false;
        }
        if ((dirtyFlags & 5L) != 0L) {
            LeftSwitch.bindCheckedChangeListener(this.switchView, onCheckedChangeListener);
            LeftSwitch.bindText(this.switchView, name);
            this.refreshButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 7L) != 0L) {
            LeftSwitch.bindChecked(this.switchView, checked);
            // The button receives the status as read, including null when there is no brick.
            RefreshButton.bindDownloadStatus(this.refreshButton, downloadStatus);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops bits 1 and 2, which does not lose work because every step that
            // tests them also tests bit 4.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setBrick(DownloadRefreshBrick downloadRefreshBrick) {
        // Registers the brick as local field 0 so its property changes reach onFieldChange.
        this.updateRegistration(0, (Observable)downloadRefreshBrick);
        this.brick = downloadRefreshBrick;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(brs.h);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Only brs.h is accepted; other ids return false so the caller knows the variable is not
        // part of this layout.
        if (brs.h == n) {
            this.setBrick((DownloadRefreshBrick)object);
            return true;
        }
        return false;
    }
}
