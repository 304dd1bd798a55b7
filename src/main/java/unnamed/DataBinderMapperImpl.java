/*
 * Resolves a data-binding object for an inflated layout in two steps: the layout resource id is
 * first mapped to a small internal key, then the root view's tag string decides which binding
 * class to construct. The single-view overload handles all nine keys. The array overload handles
 * only the item text and masthead carousel layouts and returns null for the rest. Ids not in the
 * table also yield null, and collectDependencies supplies five further mappers that the
 * data-binding runtime can consult for other layouts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.widgets.R;

import java.util.ArrayList;
import java.util.List;

public final class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys start at 1 so that 0, which SparseIntArray.get returns for an absent id, can mean that
     * this mapper does not handle the layout.
     */
    private static final int LAYOUT_ITEMTEXTLAYOUT = 1;
    private static final int LAYOUT_MASTHEADCONTENT2COLUMNS = 2;
    private static final int LAYOUT_MASTHEADCONTENT3COLUMNS = 3;
    private static final int LAYOUT_MASTHEADCONTENTPICTURECIRCLE = 4;
    private static final int LAYOUT_MASTHEADCONTENTPICTUREDRAWABLERECTANGLE = 5;
    private static final int LAYOUT_MASTHEADCONTENTPICTURERECTANGLE = 6;
    private static final int LAYOUT_MASTHEADCONTENTSIMPLETEXT = 7;
    private static final int LAYOUT_MASTHEADCONTENTSUMMARY = 8;
    private static final int LAYOUT_VIEWMASTHEAD = 9;
    /**
     * Maps a layout resource id to one of the keys above; it is sized for the nine entries
     * registered below and filled once when the class loads.
     */
    private static final SparseIntArray layoutIdToKey = new SparseIntArray(9);

    static {
        layoutIdToKey.put(R.layout.item_text_layout, LAYOUT_ITEMTEXTLAYOUT);
        layoutIdToKey.put(R.layout.masthead_content_2_columns, LAYOUT_MASTHEADCONTENT2COLUMNS);
        layoutIdToKey.put(R.layout.masthead_content_3_columns, LAYOUT_MASTHEADCONTENT3COLUMNS);
        layoutIdToKey.put(R.layout.masthead_content_picture_circle, LAYOUT_MASTHEADCONTENTPICTURECIRCLE);
        layoutIdToKey.put(R.layout.masthead_content_picture_drawable_rectangle, LAYOUT_MASTHEADCONTENTPICTUREDRAWABLERECTANGLE);
        layoutIdToKey.put(R.layout.masthead_content_picture_rectangle, LAYOUT_MASTHEADCONTENTPICTURERECTANGLE);
        layoutIdToKey.put(R.layout.masthead_content_simple_text, LAYOUT_MASTHEADCONTENTSIMPLETEXT);
        layoutIdToKey.put(R.layout.masthead_content_summary, LAYOUT_MASTHEADCONTENTSUMMARY);
        layoutIdToKey.put(R.layout.view_masthead, LAYOUT_VIEWMASTHEAD);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For an id this mapper does not know, get falls back to 0, so the check below sends it
        // straight to the null return.
        int localizedLayoutId = layoutIdToKey.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the resource folder and layout the root came from, and it is needed to
            // tell variants apart, so a missing tag throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ITEMTEXTLAYOUT: {
                    if ("layout/item_text_layout_0".equals(tag)) {
                        // This binding's constructor takes a view array, so the single root is
                        // wrapped in a one-element array; the carousel binding below is built the
                        // same way.
                        return new TextImageBindingImpl(bindingComponent, new View[]{view});
                    }
                    // A tag that matches none of the expected values means the view does not come
                    // from the layout the id names, and the received tag is included in the error.
                    throw new IllegalArgumentException("The tag for item_text_layout is invalid. Received: " + String.valueOf(tag));
                }
                case LAYOUT_MASTHEADCONTENT2COLUMNS: {
                    // The same layout id can resolve to two binding classes: a tag from the
                    // layout-sw600dp folder selects one class and the default layout folder the
                    // other. For example, the tag "layout-sw600dp/masthead_content_2_columns_0"
                    // yields MastheadTwoColumnsReversedBindingImpl.
                    if ("layout-sw600dp/masthead_content_2_columns_0".equals(tag)) {
                        return new MastheadTwoColumnsReversedBindingImpl(bindingComponent, view);
                    }
                    if ("layout/masthead_content_2_columns_0".equals(tag)) {
                        return new MastheadTwoColumnsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for masthead_content_2_columns is invalid. Received: " + String.valueOf(tag));
                }
                case LAYOUT_MASTHEADCONTENT3COLUMNS: {
                    // Same folder split as above: the sw600dp tag produces
                    // MastheadThreeColumnsBindingImpl and the default tag produces
                    // MastheadThreeColumnsBarrierBindingImpl.
                    if ("layout-sw600dp/masthead_content_3_columns_0".equals(tag)) {
                        return new MastheadThreeColumnsBindingImpl(bindingComponent, view);
                    }
                    if ("layout/masthead_content_3_columns_0".equals(tag)) {
                        return new MastheadThreeColumnsBarrierBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for masthead_content_3_columns is invalid. Received: " + String.valueOf(tag));
                }
                case LAYOUT_MASTHEADCONTENTPICTURECIRCLE: {
                    if ("layout/masthead_content_picture_circle_0".equals(tag)) {
                        return new ImageOverlayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for masthead_content_picture_circle is invalid. Received: " + String.valueOf(tag));
                }
                case LAYOUT_MASTHEADCONTENTPICTUREDRAWABLERECTANGLE: {
                    if ("layout/masthead_content_picture_drawable_rectangle_0".equals(tag)) {
                        return new IconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for masthead_content_picture_drawable_rectangle is invalid. Received: " + String.valueOf(tag));
                }
                case LAYOUT_MASTHEADCONTENTPICTURERECTANGLE: {
                    if ("layout/masthead_content_picture_rectangle_0".equals(tag)) {
                        return new MastheadContentPictureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for masthead_content_picture_rectangle is invalid. Received: " + String.valueOf(tag));
                }
                case LAYOUT_MASTHEADCONTENTSIMPLETEXT: {
                    if ("layout/masthead_content_simple_text_0".equals(tag)) {
                        return new MastheadContentSimpleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for masthead_content_simple_text is invalid. Received: " + String.valueOf(tag));
                }
                case LAYOUT_MASTHEADCONTENTSUMMARY: {
                    if ("layout/masthead_content_summary_0".equals(tag)) {
                        return new MastheadContentSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for masthead_content_summary is invalid. Received: " + String.valueOf(tag));
                }
                case LAYOUT_VIEWMASTHEAD: {
                    if ("layout/view_masthead_0".equals(tag)) {
                        return new MastheadCarouselBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_masthead is invalid. Received: " + String.valueOf(tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array has no root whose tag could be read, so it returns null before the
        // lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdToKey.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked; the other views in the array are passed to the
            // binding as they are.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only these two layouts accept several roots; any other known key falls through to
            // the null return, as does an unknown id.
            if (localizedLayoutId == LAYOUT_ITEMTEXTLAYOUT) {
                if ("layout/item_text_layout_0".equals(tag)) {
                    return new TextImageBindingImpl(bindingComponent, views);
                }
                throw new IllegalArgumentException("The tag for item_text_layout is invalid. Received: " + String.valueOf(tag));
            }
            if (localizedLayoutId == LAYOUT_VIEWMASTHEAD) {
                if ("layout/view_masthead_0".equals(tag)) {
                    return new MastheadCarouselBinding(bindingComponent, views);
                }
                throw new IllegalArgumentException("The tag for view_masthead is invalid. Received: " + String.valueOf(tag));
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds new mapper instances, and the capacity matches the five that are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ButtonBindingMapper());
        result.add(new ArtistDataBinderMapper());
        result.add(new AlbumDataBinderMapper());
        result.add(new DataBinderMapper8());
        return result;
    }
}
