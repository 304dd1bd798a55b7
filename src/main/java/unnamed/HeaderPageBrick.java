/*
 * Describes a page header row that passes itself as the model of a BaseTextBinding inflated from
 * brick_header_page.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Header page Brick
 */
public final class HeaderPageBrick extends BaseBindingItem {
    private String id;
    public String title;

    @Override
    public String getIdentifier() { return this.id; }

    @Override
    public void bind(ViewDataBinding binding) {
        // This line needs the binding generated for brick_header_page to be a BaseTextBinding, or
        // the cast throws ClassCastException.
        BaseTextBinding headerPageBinding = ((BaseTextBinding)binding);
        headerPageBinding.setModel(this);
    }

    @Override
    public int getLayoutRes() { return R.layout.brick_header_page; }
}
