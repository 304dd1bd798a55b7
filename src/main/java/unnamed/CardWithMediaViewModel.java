package unnamed;

import androidx.databinding.BaseObservable;

/**
 * What the card_with_media_view card shows, as its binding reads it: the binding observes the model
 * and rebinds when it reports a change.
 */
public class CardWithMediaViewModel extends BaseObservable {
    public CharSequence caption;
    public int cardMode;
    public CharSequence contentDescription;
    public CharSequence description;
    public boolean expanded;
    public StreamRequest imageStyle;
    public int layoutMode;
    public DownloadStatus layoutStyle;
    public int maxLines;
    public Tuple mediaItem;
    public Marker metadata;
    public int playButtonMode;
    public Condition2 playable;
    public int position;
    public Badge primaryBadge;
    public Badge secondaryBadge;
    public boolean selected;
    public CharSequence title;
}
