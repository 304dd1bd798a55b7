package unnamed;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

/**
 * What the card_with_media_large_corner_view card shows, as its binding reads it: the binding observes the model and
 * rebinds when it reports a change.
 */
public class CardWithMediaLargeCornerViewModel extends BaseObservable {
    public Marker cardData;
    public boolean selected;
    public CharSequence title;
    public int mode;
    public Condition2 badge;
    public CharSequence subtitle;
    public float padding;
    public int layoutMode;
    public AppRequestBuilder<Drawable> placeholder;
    public Tuple coverStyle;
    public StreamRequest imageModel;
    public int cardMode;
    public int position;
}
