/*
 * Describes a section title row that binds itself to brick_section and always shows the
 * favourite-tracks title.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

/**
 * Section brick
 */
public final class SectionBrick extends BaseBindingItem<ViewDataBinding, SectionBrick> {
    private final String id;
    public final int titleRes;

    @Override
    public String getIdentifier() {
        return this.id;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        binding.setVariable(84, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.brick_section;
    }

    public SectionBrick(String id) {
        this.id = id;
        // The title id is fixed here whatever id is given, so every SectionBrick shows the same
        // heading.
        this.titleRes = R.string.dz_mymusic_title_favoritetracks_radio;
    }
}
