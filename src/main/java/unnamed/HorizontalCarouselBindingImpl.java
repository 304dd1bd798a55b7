/*
 * Copies a HorizontalCarouselBrick's four float spacing values onto the carousel. setBrick and
 * brs.a changes set bit 1 and invalidateAll sets bit 2; when either is dirty, executeBindings
 * applies start and end as padding and top and bottom as layout margins. A null brick resets all
 * four to zero.
 */
package unnamed;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.bricks.carousels.HorizontalCarouselRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class HorizontalCarouselBindingImpl
extends HorizontalCarouselBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of the bindings that still have to be executed.
    private long dirtyFlags;

    public HorizontalCarouselBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // One bound view, the carousel itself at index 0.
        this(dataBindingComponent, view, HorizontalCarouselBindingImpl.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private HorizontalCarouselBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] arrobject) {
        super(dataBindingComponent, view, (HorizontalCarouselRecyclerView)arrobject[0]);
        this.dirtyFlags = -1L;
        this.carouselView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onBrickChange(fieldId);
    }

    private boolean onBrickChange(int fieldId) {
        // Only brs.a is observed on the brick; any other property change is ignored and causes no
        // rebind.
        if (fieldId == brs.a) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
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
        HorizontalCarouselBrick horizontalCarouselBrick = this.brick;
        // Mask 3 is any dirty bit; nonzero means the spacing is re-read and reapplied.
        long brickChanged = dirtyFlags & 3L;
        float marginEnd = 0.0f;
        float marginBottom;
        float marginTop;
        float marginStart;
        // With a null brick every value stays 0, so padding and margins are cleared rather than
        // kept.
        if (brickChanged != 0L && horizontalCarouselBrick != null) {
            marginEnd = horizontalCarouselBrick.marginEnd;
            marginBottom = horizontalCarouselBrick.marginBottom;
            marginTop = horizontalCarouselBrick.marginTop;
            marginStart = horizontalCarouselBrick.marginStart;
        } else {
            marginStart = 0.0f;
            marginBottom = 0.0f;
            marginTop = 0.0f;
        }
        if (brickChanged != 0L) {
            View startPaddingView = this.carouselView;
            // The float is converted to whole pixels by the data binding helper before it is used
            // as padding.
            int paddingStart = ViewBindingAdapter.pixelsToDimensionPixelSize(marginStart);
            // setPaddingRelative exists from API 17 on and follows layout direction; older devices
            // fall back to left and right padding.
            if (Build.VERSION.SDK_INT >= 17) {
                startPaddingView.setPaddingRelative(paddingStart, startPaddingView.getPaddingTop(), startPaddingView.getPaddingEnd(), startPaddingView.getPaddingBottom());
            } else {
                startPaddingView.setPadding(paddingStart, startPaddingView.getPaddingTop(), startPaddingView.getPaddingRight(), startPaddingView.getPaddingBottom());
            }
            // End padding is applied after start and reads the current start padding back, so the
            // value just set is kept.
            View endPaddingView = this.carouselView;
            int paddingEnd = ViewBindingAdapter.pixelsToDimensionPixelSize(marginEnd);
            if (Build.VERSION.SDK_INT >= 17) {
                endPaddingView.setPaddingRelative(endPaddingView.getPaddingStart(), endPaddingView.getPaddingTop(), paddingEnd, endPaddingView.getPaddingBottom());
            } else {
                endPaddingView.setPadding(endPaddingView.getPaddingLeft(), endPaddingView.getPaddingTop(), paddingEnd, endPaddingView.getPaddingBottom());
            }
            View bottomMarginView = this.carouselView;
            if (bottomMarginView != null) {
                // The cast needs the carousel's layout params to be MarginLayoutParams, which
                // depends on its parent; otherwise it throws ClassCastException.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)bottomMarginView.getLayoutParams();
                // Math.round rounds half up, e.g. 12.5f becomes 13 and 12.4f becomes 12; only the
                // bottom margin changes.
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, Math.round(marginBottom));
                bottomMarginView.setLayoutParams(marginLayoutParams);
            }
            View topMarginView = this.carouselView;
            if (topMarginView != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)topMarginView.getLayoutParams();
                // The same for the top margin; the bottom margin set just before is read back and
                // kept.
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, Math.round(marginTop), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                topMarginView.setLayoutParams(marginLayoutParams);
            }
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
            // Bit 2 alone is enough because executeBindings tests bits 1 and 2 together.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setBrick(HorizontalCarouselBrick horizontalCarouselBrick) {
        // Registers the brick as local field 0 so brs.a changes reach onFieldChange.
        this.updateRegistration(0, (Observable)horizontalCarouselBrick);
        this.brick = horizontalCarouselBrick;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(brs.h);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (brs.h == n) {
            this.setBrick((HorizontalCarouselBrick)object);
            return true;
        }
        return false;
    }
}
