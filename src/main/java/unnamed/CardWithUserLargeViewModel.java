package unnamed;

import androidx.databinding.BaseObservable;

/**
 * What the large_card_with_cover_view card shows, as its binding reads it: the binding observes the model and
 * rebinds when it reports a change.
 */
public class CardWithUserLargeViewModel extends BaseObservable {
    public Marker state;
    public Badge primaryBadge;
    public boolean allowTextInsideCover;
    public CharSequence secondaryTitle;
    public CharSequence secondaryDescription;
    public int highlightCardless;
    public CharSequence primaryDescription;
    public Condition2 badge;
    public CharSequence primaryTitle;
    public Tuple primaryItem;
    public StreamRequest primaryCover;
    public int index;
    public int playingState;
}
