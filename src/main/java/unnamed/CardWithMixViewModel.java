package unnamed;

import androidx.databinding.BaseObservable;

/**
 * What the card_with_mix_view card shows, as its binding reads it: the binding observes the model and
 * rebinds when it reports a change.
 */
public class CardWithMixViewModel extends BaseObservable {
    public Marker metadata;
    public CharSequence title;
    public boolean selected;
    public CharSequence contentDescription;
    public int playButtonMode;
    public Condition2 playable;
    public CharSequence caption;
    public int layoutMode;
    public Tuple mediaItem;
    public CharSequence subtitle;
    public StreamRequest imageStyle;
    public int cardMode;
    public int position;
}
