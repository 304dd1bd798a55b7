/*
 * Describes the app-version row. On each bind it keeps the binding, passes itself to the layout,
 * and rebuilds its version text from three string resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Version brick
 */
public final class VersionBrick extends BaseBindingItem<ViewDataBinding, SimpleItemBrick> {
    private final String id;
    private ViewDataBinding binding;
    public String version;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // Only the most recent binding is kept; each bind replaces the one before.
        this.binding = binding;
        this.binding.setVariable(64, this);
        View root = this.binding.getRoot();
        Context context = root.getContext();
        // The text is the version title, then the space resource, then versionName, joined in that
        // order. Until the first bind, version stays the empty string set by the constructor.
        this.version = context.getString(R.string.dz_myprofile_title_version_radio) + context.getString(R.string.space) + context.getString(R.string.versionName);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_version;
    }

    public VersionBrick(String id) {
        this.id = id;
        this.version = "";
    }
}
