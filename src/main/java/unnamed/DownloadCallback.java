package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cache information of a smart download: the item asked for and whether it was served from the
 * cache. Parcelable so the player service can hand it to its clients.
 */
public class DownloadCallback implements Parcelable {
    public String mediaId;
    public String type;
    public int quality;
    public boolean cached;

    public DownloadCallback() {
    }

    protected DownloadCallback(Parcel in) {
        mediaId = in.readString();
        type = in.readString();
        quality = in.readInt();
        cached = in.readByte() != 0;
    }

    public void onCacheResult(Downloadable item, boolean cached) {
        this.mediaId = item.getMediaId();
        this.type = item.getType();
        this.quality = item.getQuality();
        this.cached = cached;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeString(type);
        dest.writeInt(quality);
        dest.writeByte((byte) (cached ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadCallback> CREATOR = new Creator<DownloadCallback>() {
        @Override
        public DownloadCallback createFromParcel(Parcel in) {
            return new DownloadCallback(in);
        }

        @Override
        public DownloadCallback[] newArray(int size) {
            return new DownloadCallback[size];
        }
    };
}
