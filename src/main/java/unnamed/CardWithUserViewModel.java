package unnamed;

import androidx.databinding.BaseObservable;

/**
 * What the card_with_user_view card shows, as its binding reads it: the binding observes the model and
 * rebinds when it reports a change.
 */
public class CardWithUserViewModel extends BaseObservable {
    public int cardMode;
    public CharSequence description;
    public CharSequence title;
    public Condition2 track;
    public CharSequence subtitle;
    public int mode;
    public Tuple item;
    public StreamRequest image;
}
