/*
 * Binds a MediaItem2, a ColorCallback and an overlay flag to one image in a frame by handing all
 * three to the ImageLoader2 supplied through the DataBindingComponent. setVariable records the
 * value and a dirty bit. executeBindings drains the bits and, when any is set, issues one load
 * call with the current values. The binding component has to provide that loader, and the
 * constructor checks for it before any binding runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ImageOverlayBindingImpl extends ImageOverlayBinding {
	// Dirty flags
	private long mDirtyFlags = -1L;

	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;

	private static final SparseIntArray sViewsWithIds =
			null;

	// views
	private final FrameLayout frame;

	public ImageOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private ImageOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (AppCompatImageView) bindings[1]);
		// Checks up front that a binding component is present for ImageLoader2, which
		// executeBindings reaches through mBindingComponent.
		ensureBindingComponentIsNotNull(ImageLoader2.class);
		this.image.setTag(null);

		this.frame = (FrameLayout) bindings[0];
		this.frame.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// The shared model id fills the imageModel field in this binding.
		if (DataBindingIds.model == variableId) {
			this.imageModel = (MediaItem2) variable;
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(DataBindingIds.model);
			super.requestRebind();
		}
		else if (DataBindingIds.listener == variableId) {
			this.imageListener = (ColorCallback) variable;
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(DataBindingIds.listener);
			super.requestRebind();
		}
		else if (DataBindingIds.showOverlay == variableId) {
			this.showOverlay = (Boolean) variable;
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(DataBindingIds.showOverlay);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		MediaItem2 modelImageModel = this.imageModel;
		StreamRequest modelImageRequestType = null;
		ColorCallback modelImageListener = this.imageListener;
		Boolean showOverlayBoolean = this.showOverlay;
		boolean showOverlayBooleanBoolean = false;

		// model is not null
		if ((dirtyFlags & 0xfL) != 0 && modelImageModel != null) {
			modelImageRequestType = modelImageModel.getModel();
		}

		if ((dirtyFlags & 0xfL) != 0) {
			// safeUnbox turns a null showOverlay into false.
			showOverlayBooleanBoolean = ViewDataBinding.safeUnbox(showOverlayBoolean);
		}
		if ((dirtyFlags & 0xfL) != 0) {
			// With a null model the request passed is null; the loader receives the image, the
			// request, false, the overlay flag, the listener and a null last argument whenever any
			// bit is dirty.
			mBindingComponent.getImageLoader2().load(this.image, modelImageRequestType, false, showOverlayBooleanBoolean, modelImageListener, null);
		}
	}

	@Override
	public final boolean onFieldChange(int index, Object object, int localFieldId) {
		return false;
	}

}
