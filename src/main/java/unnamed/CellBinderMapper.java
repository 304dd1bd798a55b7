/*
 * Resolves a layout resource id and an inflated view to the matching generated binding class for
 * this module's cell layouts. A static table turns each known layout id into a local number from 1
 * to 22. getDataBinder checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs that case's binding. Layouts absent from the table yield null, and
 * collectDependencies lists the mappers of other modules. Cases 1 to 11 are outer brick layouts,
 * and cases 12 to 22 are the inner view layouts that those bindings include.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.uikit.cells.R;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public final class CellBinderMapper extends DataBinderMapper
{

    /**
     * The capacity of 22 matches the entries added below. Values start at 1 because
     * SparseIntArray.get returns 0 for an absent key, which getDataBinder reads as an unknown
     * layout.
     */
    private static final SparseIntArray layoutTypes = new SparseIntArray(22);

    /**
     * Filled once at class load, before any lookup; both getDataBinder overloads only read it
     * afterwards.
     */
    static
    {
        layoutTypes.put(R.layout.brick__cell_with_cover, 1);
        layoutTypes.put(R.layout.brick__cell_with_download_action, 2);
        layoutTypes.put(R.layout.brick__cell_with_duration_heard_status, 3);
        layoutTypes.put(R.layout.brick__cell_with_heard_status, 4);
        layoutTypes.put(R.layout.brick__cell_with_number, 5);
        layoutTypes.put(R.layout.brick__cell_with_user, 6);
        layoutTypes.put(R.layout.brick__legacy_cell_with_cover, 7);
        layoutTypes.put(R.layout.brick__legacy_cell_with_cover_heard_status, 8);
        layoutTypes.put(R.layout.brick__legacy_cell_with_duration_heard_status, 9);
        layoutTypes.put(R.layout.brick__legacy_cell_with_number, 10);
        layoutTypes.put(R.layout.brick__legacy_cell_with_number_and_arrow, 11);
        // From here on come the view layouts the brick bindings include, such as
        // cell_with_cover_view in BrickCellWithCoverBinding.
        layoutTypes.put(R.layout.cell_with_cover_view, 12);
        layoutTypes.put(R.layout.cell_with_download_action_view, 13);
        layoutTypes.put(R.layout.cell_with_duration_heard_status_view, 14);
        layoutTypes.put(R.layout.cell_with_heard_status_view, 15);
        layoutTypes.put(R.layout.cell_with_number_view, 16);
        layoutTypes.put(R.layout.cell_with_user_view, 17);
        layoutTypes.put(R.layout.legacy_cell_with_cover_heard_status_view, 18);
        layoutTypes.put(R.layout.legacy_cell_with_cover_view, 19);
        layoutTypes.put(R.layout.legacy_cell_with_duration_heard_status_view, 20);
        layoutTypes.put(R.layout.legacy_cell_with_number_and_arrow_view, 21);
        layoutTypes.put(R.layout.legacy_cell_with_number_view, 22);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View v, int layoutId)
    {
        // Example: R.layout.brick__cell_with_cover gives 1, while a layout id from another module
        // gives 0 and falls through to return null.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0)
        {
            // The inflated root must carry its layout tag; an untagged view throws before the
            // switch, so it is never matched by id alone.
            Object tag = v.getTag();
            if(tag == null)
            {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, the layout name plus the _0 suffix; any
            // other tag throws IllegalArgumentException naming the layout and the received tag.
            switch (localizedLayoutId) {
                case  1:
                {
                    // Example: root tag layout/brick__cell_with_cover_0 builds
                    // BrickCellWithCoverBinding, whose constructor also maps its included
                    // cell_with_cover_view.
                    if ("layout/brick__cell_with_cover_0".equals(tag)) {
                        return new BrickCellWithCoverBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__cell_with_cover is invalid. Received: " + tag);
                }
                case  2:
                {
                    if ("layout/brick__cell_with_download_action_0".equals(tag)) {
                        return new BrickCellWithDownloadActionBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__cell_with_download_action is invalid. Received: " + tag);
                }
                case  3:
                {
                    if ("layout/brick__cell_with_duration_heard_status_0".equals(tag)) {
                        return new CellWithDurationHeardStatusBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__cell_with_duration_heard_status is invalid. Received: " + tag);
                }
                case  4:
                {
                    if ("layout/brick__cell_with_heard_status_0".equals(tag)) {
                        return new HeardStatusCellBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__cell_with_heard_status is invalid. Received: " + tag);
                }
                case  5:
                {
                    if ("layout/brick__cell_with_number_0".equals(tag)) {
                        return new NumberCellBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__cell_with_number is invalid. Received: " + tag);
                }
                case  6:
                {
                    if ("layout/brick__cell_with_user_0".equals(tag)) {
                        return new UserCellBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__cell_with_user is invalid. Received: " + tag);
                }
                // Cases 7 to 11 cover the brick__legacy layouts that the legacy cell items return
                // from getLayoutRes; for example, LegacyNumberCell's
                // brick__legacy_cell_with_number is case 10.
                case  7:
                {
                    if ("layout/brick__legacy_cell_with_cover_0".equals(tag)) {
                        return new LegacyCellWithCoverViewBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__legacy_cell_with_cover is invalid. Received: " + tag);
                }
                case  8:
                {
                    if ("layout/brick__legacy_cell_with_cover_heard_status_0".equals(tag)) {
                        return new LegacyCellWithCoverHeardStatusViewBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__legacy_cell_with_cover_heard_status is invalid. Received: " + tag);
                }
                case  9:
                {
                    if ("layout/brick__legacy_cell_with_duration_heard_status_0".equals(tag)) {
                        return new LegacyCellWithDurationHeardStatusViewBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__legacy_cell_with_duration_heard_status is invalid. Received: " + tag);
                }
                case  10:
                {
                    if ("layout/brick__legacy_cell_with_number_0".equals(tag)) {
                        return new CellWithNumberBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__legacy_cell_with_number is invalid. Received: " + tag);
                }
                case  11:
                {
                    if ("layout/brick__legacy_cell_with_number_and_arrow_0".equals(tag)) {
                        return new LegacyCellWithNumberAndArrowViewBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for brick__legacy_cell_with_number_and_arrow is invalid. Received: " + tag);
                }
                // Cases 12 to 22 build the bindings for the included inner view layouts.
                case  12:
                {
                    if ("layout/cell_with_cover_view_0".equals(tag)) {
                        return new CoverCellBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for cell_with_cover_view is invalid. Received: " + tag);
                }
                case  13:
                {
                    // Case 13 serves cell_with_download_action_view, the layout included by
                    // BrickCellWithDownloadActionBinding.
                    if ("layout/cell_with_download_action_view_0".equals(tag)) {
                        return new DownloadSwitchCellBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for cell_with_download_action_view is invalid. Received: " + tag);
                }
                case  14:
                {
                    if ("layout/cell_with_duration_heard_status_view_0".equals(tag)) {
                        return new EqualizerHeardStatusCellBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for cell_with_duration_heard_status_view is invalid. Received: " + tag);
                }
                case  15:
                {
                    if ("layout/cell_with_heard_status_view_0".equals(tag)) {
                        return new CellWithHeardStatusBindingImpl(component, v);
                    }
                    throw new IllegalArgumentException("The tag for cell_with_heard_status_view is invalid. Received: " + tag);
                }
                case  16:
                {
                    if ("layout/cell_with_number_view_0".equals(tag)) {
                        return new CellWithEqualizerBindingImpl(component, v);
                    }
                    throw new IllegalArgumentException("The tag for cell_with_number_view is invalid. Received: " + tag);
                }
                case  17:
                {
                    if ("layout/cell_with_user_view_0".equals(tag)) {
                        return new CellWithUserViewBindingImpl(component, v);
                    }
                    throw new IllegalArgumentException("The tag for cell_with_user_view is invalid. Received: " + tag);
                }
                case  18:
                {
                    if ("layout/legacy_cell_with_cover_heard_status_view_0".equals(tag)) {
                        return new LegacyCellWithCoverAndHeardStatusBindingImpl(component, v);
                    }
                    throw new IllegalArgumentException("The tag for legacy_cell_with_cover_heard_status_view is invalid. Received: " + tag);
                }
                case  19:
                {
                    if ("layout/legacy_cell_with_cover_view_0".equals(tag)) {
                        return new CoverCellBindingImpl(component, v);
                    }
                    throw new IllegalArgumentException("The tag for legacy_cell_with_cover_view is invalid. Received: " + tag);
                }
                case  20:
                {
                    if ("layout/legacy_cell_with_duration_heard_status_view_0".equals(tag)) {
                        return new DurationCellBindingImpl(component, v);
                    }
                    throw new IllegalArgumentException("The tag for legacy_cell_with_duration_heard_status_view is invalid. Received: " + tag);
                }
                case  21:
                {
                    if ("layout/legacy_cell_with_number_and_arrow_view_0".equals(tag)) {
                        return new CellWithNumberAndArrowBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for legacy_cell_with_number_and_arrow_view is invalid. Received: " + tag);
                }
                case  22:
                {
                    if ("layout/legacy_cell_with_number_view_0".equals(tag)) {
                        return new CellWithNumberEqualizerBinding(component, v);
                    }
                    throw new IllegalArgumentException("The tag for legacy_cell_with_number_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts absent from the table; returning null leaves the layout to
        // another mapper.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
    {
        // Overload for layouts with several root views: null or empty input returns null before
        // any table lookup.
        if(views == null || views.length == 0)
        {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0)
        {
            // Only the first view's tag is checked, and a null tag throws just as in the
            // single-view overload.
            Object tag = views[0].getTag();
            if(tag == null)
            {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload returns no binding for any of
        // the 22 layouts.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies()
    {
        // The capacity of 6 matches the mappers added below; each call creates new instances.
        List<DataBinderMapper> result = new ArrayList<>(6);
        // The first entry is the data binding library's base adapters mapper; the rest are mappers
        // from other modules, covering layouts this table does not hold.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ButtonBindingMapper());
        result.add(new ArtistDataBinderMapper());
        result.add(new AlbumDataBinderMapper());
        result.add(new DataBinderMapper8());
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
