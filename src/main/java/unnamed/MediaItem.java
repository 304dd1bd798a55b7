package unnamed;

import android.os.Parcelable;

/**
 * As a Parcelable, each subclass must implement writeToParcel and describeContents and supply a
 * CREATOR.
 */
public abstract class MediaItem implements Parcelable {
    public abstract String getTitle();

    /**
     * @return true if local, else false.
     */
    public abstract boolean isLocal();

    /**
     * @return true if explicit, else false
     */
    public abstract boolean isExplicit();

    /**
     * @return the position in a playlist
     */
    public abstract int getPosition();
}
