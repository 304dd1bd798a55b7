/*
 * Maps this module's data-binding layouts to their generated binding classes. A static table turns
 * each layout resource id into a dense internal id from 1 to 23. getDataBinder looks up that id,
 * requires the root view to carry a tag, and creates a binding only when the tag equals the
 * expected "layout/<name>_0" string for that layout. Layouts missing from the table yield null.
 * collectDependencies lists the other mappers whose layouts the data binding framework also
 * consults, so a lookup that misses here can be resolved there.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garlemex.radio.R;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

public final class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Capacity 23 equals the number of entries put in the static block; a missing key reads back
     * as 0, which is why 0 is never used as an internal id.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(23);

    static {
        // Internal ids serve only as switch labels in getDataBinder; each value here must match
        // the case that checks the same layout's tag.
        layoutIds.put(R.layout.activity_consent, (1));
        layoutIds.put(R.layout.activity_consent_detail, (2));
        layoutIds.put(R.layout.brick_empty_station, (3));
        layoutIds.put(R.layout.brick_empty_track, (4));
        layoutIds.put(R.layout.brick_error_centered, (5));
        layoutIds.put(R.layout.brick_error_top, (6));
        layoutIds.put(R.layout.brick_explore_station, (7));
        layoutIds.put(R.layout.brick_fav_header, (8));
        layoutIds.put(R.layout.brick_genre, (9));
        layoutIds.put(R.layout.brick_header_page, (10));
        layoutIds.put(R.layout.brick_loading, (11));
        layoutIds.put(R.layout.brick_login, (12));
        layoutIds.put(R.layout.brick_no_stations_found, (13));
        layoutIds.put(R.layout.brick_section, (14));
        layoutIds.put(R.layout.brick_separator, (15));
        layoutIds.put(R.layout.brick_simple_item, (16));
        layoutIds.put(R.layout.brick_station, (17));
        layoutIds.put(R.layout.brick_track, (18));
        layoutIds.put(R.layout.brick_user, (19));
        layoutIds.put(R.layout.brick_version, (20));
        layoutIds.put(R.layout.fragment_with_header, (21));
        layoutIds.put(R.layout.item_consent_switch, (22));
        layoutIds.put(R.layout.miniplayer_fragment, (23));
    }

    /**
     * Resolution has two steps: the table maps the layout id to an internal id, then the switch
     * maps that id to a tag check and a constructor.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a layout id not in the table, so internalId > 0 means
        // the layout belongs to this module.
        int internalId = layoutIds.get(layoutId);
        if (internalId > 0) {
            Object tag = view.getTag();
            // Tags are checked only for layouts this module owns; for those, a missing tag throws
            // instead of returning null, so the caller never silently gets no binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Worked path: a view inflated from brick_track carries the tag
            // "layout/brick_track_0". The table gives 18, case 18 matches the tag and returns an
            // ItemHeaderBinding. Any other tag on that view throws IllegalArgumentException naming
            // the layout and the tag received.
            switch (internalId) {
                case (1):
                    // Only the "_0" tag variant is accepted; equals is called on the literal, so a
                    // tag that is not a String fails the comparison and leads to the throw.
                    if ("layout/activity_consent_0".equals(tag)) {
                        return new AppBarDetailBinding(bindingComponent, view);
                    }
                    // The message names the layout and echoes the received tag, which is the
                    // quickest clue when a layout's tag differs from the one expected for it.
                    throw new IllegalArgumentException("The tag for activity_consent is invalid. Received: " + tag);
                case (2):
                    if ("layout/activity_consent_detail_0".equals(tag)) {
                        return new ListScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_consent_detail is invalid. Received: " + tag);
                case (3):
                    if ("layout/brick_empty_station_0".equals(tag)) {
                        return new ExploreItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_empty_station is invalid. Received: " + tag);
                case (4):
                    if ("layout/brick_empty_track_0".equals(tag)) {
                        return new EmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_empty_track is invalid. Received: " + tag);
                case (5):
                    if ("layout/brick_error_centered_0".equals(tag)) {
                        return new PlayerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_error_centered is invalid. Received: " + tag);
                case (6):
                    if ("layout/brick_error_top_0".equals(tag)) {
                        return new TrackRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_error_top is invalid. Received: " + tag);
                case (7):
                    if ("layout/brick_explore_station_0".equals(tag)) {
                        return new ClickableImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_explore_station is invalid. Received: " + tag);
                case (8):
                    if ("layout/brick_fav_header_0".equals(tag)) {
                        return new FavoriteButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_fav_header is invalid. Received: " + tag);
                case (9):
                    if ("layout/brick_genre_0".equals(tag)) {
                        return new ArrowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_genre is invalid. Received: " + tag);
                case (10):
                    if ("layout/brick_header_page_0".equals(tag)) {
                        return new TextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_header_page is invalid. Received: " + tag);
                case (11):
                    if ("layout/brick_loading_0".equals(tag)) {
                        return new ProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_loading is invalid. Received: " + tag);
                case (12):
                    if ("layout/brick_login_0".equals(tag)) {
                        return new LoginFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_login is invalid. Received: " + tag);
                case (13):
                    if ("layout/brick_no_stations_found_0".equals(tag)) {
                        return new CardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_no_stations_found is invalid. Received: " + tag);
                case (14):
                    if ("layout/brick_section_0".equals(tag)) {
                        return new TextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_section is invalid. Received: " + tag);
                case (15):
                    if ("layout/brick_separator_0".equals(tag)) {
                        return new SpacerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_separator is invalid. Received: " + tag);
                case (16):
                    if ("layout/brick_simple_item_0".equals(tag)) {
                        return new ActionTextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_simple_item is invalid. Received: " + tag);
                case (17):
                    if ("layout/brick_station_0".equals(tag)) {
                        return new HeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_station is invalid. Received: " + tag);
                case (18):
                    if ("layout/brick_track_0".equals(tag)) {
                        return new ItemHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_track is invalid. Received: " + tag);
                case (19):
                    if ("layout/brick_user_0".equals(tag)) {
                        return new LabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_user is invalid. Received: " + tag);
                case (20):
                    if ("layout/brick_version_0".equals(tag)) {
                        return new SubtitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brick_version is invalid. Received: " + tag);
                case (21):
                    if ("layout/fragment_with_header_0".equals(tag)) {
                        return new CollapsingToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_with_header is invalid. Received: " + tag);
                case (22):
                    if ("layout/item_consent_switch_0".equals(tag)) {
                        return new SwitchItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_consent_switch is invalid. Received: " + tag);
                case (23):
                    if ("layout/miniplayer_fragment_0".equals(tag)) {
                        return new MiniPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for miniplayer_fragment is invalid. Received: " + tag);
                // Reached only if the table held an id outside 1 to 23; the method then falls
                // through to return null.
                default:
                    break;
            }
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Multi-root variant: it validates but never constructs a binding, since every path that does
     * not throw returns null, so none of the 23 layouts is bound as a set of root views.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            // Only the first root's tag is checked; the other views in the array are not
            // inspected.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 9 matches the nine mappers added below; each call returns a new list of new
        // mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        // The androidx base-adapters mapper comes first, followed by mappers from this package;
        // the list order is the order in which they are reported to the framework.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BrickDataBinderMapper());
        result.add(new SharedDataBinderMapper());
        result.add(new CellBinderMapper());
        result.add(new ButtonBindingMapper());
        result.add(new ArtistDataBinderMapper());
        result.add(new AlbumDataBinderMapper());
        result.add(new DataBinderMapper8());
        // With no import for it, this unqualified DataBinderMapperImpl resolves to the class in
        // this package, not the fully qualified androidx class added first.
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
