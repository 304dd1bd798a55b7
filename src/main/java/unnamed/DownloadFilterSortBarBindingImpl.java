/*
 * Binds a DownloadFilterSortBrick to a bar made of a LeftSwitch, a filter container and a sort
 * Spinner. setViewModel and observed changes to brs.a set dirty bit 1, changes to brs.k set bit 2,
 * and invalidateAll sets bit 4. Bits 1 or 4 refresh the switch text and state, the container and
 * spinner visibility and the spinner's adapter and selection; any of the three bits recomputes the
 * switch's checked state; bit 4 alone installs the click and item-selected listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.garlemex.uikit.widgets.views.LeftSwitch;

public final class DownloadFilterSortBarBindingImpl
extends ToggleSpinnerBaseBinding
implements ClickListenerImpl.Listener, ItemSelectedListenerImpl.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback2;
    // Bit set of the bindings that still have to be executed.
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public DownloadFilterSortBarBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings is told there are 4 bound views; the private constructor reads them as root
        // (0), switch (1), spinner (2) and container (3).
        this(dataBindingComponent, view, DownloadFilterSortBarBindingImpl.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private DownloadFilterSortBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] arrobject) {
        super(dataBindingComponent, view, (LeftSwitch)arrobject[1], (FrameLayout)arrobject[3], (Spinner)arrobject[2]);
        this.dirtyFlags = -1L;
        this.leftSwitch.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout)arrobject[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.setRootTag(view);
        // Both listeners are created once per binding and attached only on the full-invalidation
        // pass of executeBindings.
        this.mCallback1 = new ClickListenerImpl(this, 2);
        this.mCallback2 = new ItemSelectedListenerImpl(this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered brick, is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return this.onViewModelChange(fieldId);
    }

    /**
     * Returning true tells data binding that a rebind is needed; field ids other than brs.a and
     * brs.k are ignored.
     */
    private boolean onViewModelChange(int fieldId) {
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
        DownloadFilterSortBrick downloadFilterSortBrick = this.viewModel;
        boolean hasSortSpinner;
        int spinnerVisibility;
        int containerVisibility;
        LeftSwitch.State switchState;
        DownloadStatus downloadStatus;
        boolean downloaded;
        String name;
        // Mask 7 is any dirty bit; mask 5 leaves out a brs.k-only change, which re-reads the
        // download status but not the name, switch state, filter or spinner.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                boolean hasFilter;
                // A null brick yields no filter, no spinner and null text and state, so the
                // container and spinner both become GONE (8).
                if (downloadFilterSortBrick != null) {
                    hasFilter = downloadFilterSortBrick.filter != null;
                    name = downloadFilterSortBrick.getName();
                    hasSortSpinner = downloadFilterSortBrick.sortSpinner != null;
                    switchState = downloadFilterSortBrick.getSwitchState();
                } else {
                    hasFilter = false;
                    hasSortSpinner = false;
                    name = null;
                    switchState = null;
                }
                // The bits set from here on live only in the local copy; they record which branch
                // was taken so later steps evaluate only what that branch needs, e.g. 0x40 and
                // 0x400 allow reading the sort options.
                if (hasFilter) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                if (hasSortSpinner) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x8000L;
                }
                containerVisibility = hasFilter ? 0 : 8;
                spinnerVisibility = hasSortSpinner ? 0 : 8;
            } else {
                spinnerVisibility = 0;
                containerVisibility = 0;
                switchState = null;
                hasSortSpinner = false;
                name = null;
            }
            downloadStatus = downloadFilterSortBrick != null ? downloadFilterSortBrick.getDownloadState() : null;
            // Bit 0x100 records downloaded and 0x80 not downloaded, which gates the DOWNLOADING
            // test that follows.
            downloaded = downloadStatus == DownloadStatus.DOWNLOADED;
            if (downloaded) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            spinnerVisibility = 0;
            containerVisibility = 0;
            downloadStatus = null;
            downloaded = false;
            switchState = null;
            hasSortSpinner = false;
            name = null;
        }
        // Tested only on the not-downloaded path (0x80); at the next mask-7 step a downloaded item
        // also counts as downloading.
        boolean downloading = (dirtyFlags & 0x80L) != 0L && downloadStatus == DownloadStatus.DOWNLOADING;
        int selection;
        ItemAdapter itemAdapter;
        if ((dirtyFlags & 0x440L) != 0L) {
            SortOptions sortOptions = downloadFilterSortBrick != null ? downloadFilterSortBrick.sortSpinner : null;
            // Selection and adapter come from the sort options only on the has-spinner path; null
            // options give position 0 and no adapter.
            selection = (dirtyFlags & 0x40L) != 0L && sortOptions != null ? sortOptions.getSelection() : 0;
            itemAdapter = (dirtyFlags & 0x400L) != 0L && sortOptions != null ? sortOptions.getAdapter() : null;
        } else {
            itemAdapter = null;
            selection = 0;
        }
        if ((dirtyFlags & 5L) != 0L) {
            // Without a sort spinner the spinner gets no adapter and position 0, so a previous
            // adapter is removed.
            if (!hasSortSpinner) {
                selection = 0;
                itemAdapter = null;
            }
        } else {
            itemAdapter = null;
            selection = 0;
        }
        if ((dirtyFlags & 7L) != 0L) {
            if (downloaded) {
                downloading = true;
            }
            if (downloading) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            downloading = false;
        }
        // checked ends true for DOWNLOADED, DOWNLOADING or PENDING_DOWNLOAD: e.g. PENDING_DOWNLOAD
        // gives downloaded false (0x80), downloading false (0x800), then this test true; any other
        // or null status leaves it false.
        boolean checked = (dirtyFlags & 0x800L) != 0L && downloadStatus == DownloadStatus.PENDING_DOWNLOAD;
        if ((dirtyFlags & 7L) != 0L) {
            if (downloading) {
                checked = true;
            }
            if (checked) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 8L;
            }
        } else {
            checked = false;
        }
        if ((dirtyFlags & 5L) != 0L) {
            LeftSwitch.bindState(this.leftSwitch, switchState);
            LeftSwitch.bindText(this.leftSwitch, name);
            this.container.setVisibility(containerVisibility);
            this.spinner.setVisibility(spinnerVisibility);
            Spinner spinner = this.spinner;
            // The adapter is set before the selection so the position refers to the new adapter;
            // false asks the spinner not to animate the change.
            spinner.setAdapter(itemAdapter);
            spinner.setSelection(selection, false);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Runs for a brs.k-only change too, so the switch's checked state follows the download
            // status without rebinding the rest of the bar.
            LeftSwitch.bindChecked(this.leftSwitch, checked);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The listeners are final and never change, so attaching them on the invalidateAll
            // pass is enough.
            this.container.setOnClickListener(this.mCallback1);
            AdapterView spinner = this.spinner;
            AdapterViewBindingAdapter.OnItemSelected a3 = this.mCallback2;
            if (a3 == null) {
                spinner.setOnItemSelectedListener(null);
                return;
            }
            spinner.setOnItemSelectedListener(new AdapterViewBindingAdapter.OnItemSelectedComponentListener(a3, null, null));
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
    public final void setViewModel(DownloadFilterSortBrick downloadFilterSortBrick) {
        // Registers the brick as local field 0, so its property changes arrive in onFieldChange; a
        // new brick replaces the previous registration.
        this.updateRegistration(0, (Observable)downloadFilterSortBrick);
        this.viewModel = downloadFilterSortBrick;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(brs.h);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Only brs.h is accepted and routed to setViewModel; an object of another type fails the
        // cast.
        if (brs.h == n) {
            this.setViewModel((DownloadFilterSortBrick)object);
            return true;
        }
        return false;
    }
}
