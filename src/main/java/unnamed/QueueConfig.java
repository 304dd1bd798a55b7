/*
 * Parcelable settings made of bit flags in mode and a refill limit, written and read as two ints
 * in the same order. Equality and hash use both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class QueueConfig implements Parcelable {

    public static final Creator<QueueConfig> CREATOR = new Creator<QueueConfig>() {
        @Override
        public QueueConfig[] newArray(int size) {
            return new QueueConfig[size];
        }

        @Override
        public QueueConfig createFromParcel(Parcel source) {
            return new QueueConfig(source);
        }
    };
    public int mode;
    int limit;

    public QueueConfig() {

    }
    
    /**
     * Reads mode then limit, which must match the order used in writeToParcel.
     */
    public QueueConfig(Parcel in) {
        this.mode = in.readInt();
        this.limit = in.readInt();
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeInt(this.mode);
        out.writeInt(this.limit);
    }

    /**
     * A limit of 0 or below means no limit, and JukeboxQueueManager then allows every refill.
     */
    public final boolean hasLimit() {
        return limit > 0;
    }
    
    /**
     * Creates a config with mode 0.
     * 
     * @return the new config
     */
    public static QueueConfig createDefault() {
        // limit stays at its default of 0, so a default config has no limit.
        QueueConfig config = new QueueConfig();
        config.mode = 0;
        return config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QueueConfig other = (QueueConfig) o;
        if (mode != other.mode) 
        	return false;
        return limit == other.limit;
    }

    @Override
    public int hashCode() {
        // Example: mode 2 with limit 5 gives 31 * 2 + 5 = 67.
        int rslt = mode;
        rslt = 31 * rslt + limit;
        return rslt;
    }

}
