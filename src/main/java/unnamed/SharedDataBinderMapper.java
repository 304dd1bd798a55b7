/*
 * Turns a layout resource id from the cards module into its generated binding class. A layout id
 * is first mapped to a small case number, then the root view's tag is checked against the expected
 * layout tag. Ids that are not in the table give null, so the data-binding framework can try the
 * mappers listed in collectDependencies. Multi-root layouts are never bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cards.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the card layouts of the cards module to their bindings. The app lists it between the bricks
 * and the cells mappers, in the order of the modules' packages.
 */
public final class SharedDataBinderMapper extends DataBinderMapper {
    /**
     * Values 1 to 5 pick the switch case; 0 is what SparseIntArray.get gives for a layout not here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R.layout.card_with_media_large_corner_view, 1);
        layoutIds.put(R.layout.card_with_media_view, 2);
        layoutIds.put(R.layout.card_with_mix_view, 3);
        layoutIds.put(R.layout.card_with_user_view, 4);
        layoutIds.put(R.layout.large_card_with_cover_view, 5);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Worked example: for card_with_mix_view the table gives 3. The tag must then equal
        // "layout/card_with_mix_view_0", and a MixCardBinding2 is returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        // A result of 0 means the layout is not in this module. The method skips the tag check and
        // returns null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a binding, so it fails
            // rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // A tag for another variant or another layout is an error, not a fallthrough.
                    // Only the "_0" tag is accepted for each layout.
                    if ("layout/card_with_media_large_corner_view_0".equals(tag)) {
                        return new CardWithMediaLargeCornerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_with_media_large_corner_view is invalid. Received: " + tag);
                case 2:
                    if ("layout/card_with_media_view_0".equals(tag)) {
                        return new MediaCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_with_media_view is invalid. Received: " + tag);
                case 3:
                    if ("layout/card_with_mix_view_0".equals(tag)) {
                        return new MixCardBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_with_mix_view is invalid. Received: " + tag);
                case 4:
                    if ("layout/card_with_user_view_0".equals(tag)) {
                        return new UserCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_with_user_view is invalid. Received: " + tag);
                case 5:
                    if ("layout/large_card_with_cover_view_0".equals(tag)) {
                        return new CellWithCoverBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for large_card_with_cover_view is invalid. Received: " + tag);
                // This case is not reached, because the table holds only the values 1 to 5.
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty or null array gives null before any tag is read, so views[0] is never indexed
        // out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked. Even when that tag is present, no binding is
        // built, because none of these layouts map to several root views.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below. These mappers are handed to the
        // framework as this module's dependencies.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ButtonBindingMapper());
        result.add(new ArtistDataBinderMapper());
        result.add(new AlbumDataBinderMapper());
        result.add(new DataBinderMapper8());
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
