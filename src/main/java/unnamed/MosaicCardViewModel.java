package unnamed;

import androidx.databinding.BaseObservable;

/**
 * What a large card with mosaic covers shows, as its binding reads it: the binding observes the model and
 * rebinds when it reports a change.
 */
public class MosaicCardViewModel extends BaseObservable {
    public CoverImage cover1;
    public CoverImage cover2;
    public CoverImage cover3;
    public CoverImage cover4;
    public CoverImage cover5;
    public CoverImage cover6;
    public CharSequence title;
    public CharSequence contentDescription;
    public CharSequence subtitle;
    public CharSequence playButtonText;
    public int playingState;
}
