/*
 * Resolves data-binding objects for eight brick layouts. A static table turns each layout resource
 * id into a small case number. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding class. Layout ids missing from
 * the table give null from both getDataBinder overloads. collectDependencies builds a fresh list
 * of further mappers on every call.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.bricks.R;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public final class BrickDataBinderMapper extends DataBinderMapper {
    /**
     * Maps layout resource ids to case numbers 1 to 8, and the capacity of 8 equals the number of
     * entries put in the static block. A missing key reads back as 0, which is why getDataBinder
     * tests for a value above zero.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.brick__button_link, 1);
        layoutIds.put(R.layout.brick__button_link_mosaic, 2);
        layoutIds.put(R.layout.brick__clickable_title, 3);
        layoutIds.put(R.layout.brick__download_filter_sort_bar, 4);
        layoutIds.put(R.layout.brick__download_refresh_bar, 5);
        layoutIds.put(R.layout.brick__horizontal_carousel, 6);
        layoutIds.put(R.layout.brick__title, 7);
        layoutIds.put(R.layout.brick__vertical_space, 8);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example brick__title maps to 7, while any layout not registered here gives 0 and
        // falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view carries no tag throws here instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case compares the tag with the exact string for its own layout. A view
                // inflated from another layout but passed with this layout id throws
                // IllegalArgumentException naming the received tag.
                switch(localizedLayoutId) {
                    case 1:
                        if (!"layout/brick__button_link_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for brick__button_link is invalid. Received: " + tag);
                        }

                        return new GoToBinding(component, view);
                    case 2:
                        if (!"layout/brick__button_link_mosaic_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for brick__button_link_mosaic is invalid. Received: " + tag);
                        }

                        return new ActionRowBinding(component, view);
                    case 3:
                        if (!"layout/brick__clickable_title_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for brick__clickable_title is invalid. Received: " + tag);
                        }

                        return new ChevronTextBinding(component, view);
                    case 4:
                        if (!"layout/brick__download_filter_sort_bar_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for brick__download_filter_sort_bar is invalid. Received: " + tag);
                        }

                        return new DownloadFilterSortBarBindingImpl(component, view);
                    case 5:
                        if (!"layout/brick__download_refresh_bar_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for brick__download_refresh_bar is invalid. Received: " + tag);
                        }

                        return new DownloadRefreshBarBindingImpl(component, view);
                    case 6:
                        if (!"layout/brick__horizontal_carousel_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for brick__horizontal_carousel is invalid. Received: " + tag);
                        }

                        return new HorizontalCarouselBindingImpl(component, view);
                    case 7:
                        if (!"layout/brick__title_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for brick__title is invalid. Received: " + tag);
                        }

                        return new LabelledItemBindingImpl(component, view);
                    case 8:
                        if (!"layout/brick__vertical_space_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for brick__vertical_space is invalid. Received: " + tag);
                        }

                        return new DimensionBindingImpl(component, view);
                }
            }
        }

        // Reached only for ids not in the table, since every known case either returns a binding
        // or throws.
        return (ViewDataBinding)null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null without consulting the table.
        if (views != null && views.length != 0) {
            // This multi-root overload never builds a binding. It throws only when the layout is
            // known and the first view lacks a tag, and otherwise returns null.
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return (ViewDataBinding)null;
            }
        } else {
            return (ViewDataBinding)null;
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list of six mappers is allocated on each call in this order, so each caller gets
        // its own mutable list.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(6);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new ButtonBindingMapper());
        mappers.add(new ArtistDataBinderMapper());
        mappers.add(new AlbumDataBinderMapper());
        mappers.add(new DataBinderMapper8());
        mappers.add(new DataBinderMapperImpl());
        return mappers;
    }
}
