/*
 * Holds one stored radio station. Its four identifying and display strings never change, while a
 * saved time and a play count are updated each time the station is played again. The full
 * constructor rejects null for the strings and the date. The short constructor stamps the current
 * time with a count of 1 for a first play. Equality, hashing and the text form cover all six
 * fields.
 */
package unnamed;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class RadioStation {

    public final String liveStreamingDataId;

    public final String liveStreamingDataTitle;

    public final String liveStreamingDataDescription;

    public final String liveStreamingDataMd5Image;

    /**
     * These two fields are mutable so that a replay can move the station in both the recent and
     * the popular orderings without building a new object.
     */
    public Date savedAt;
    public int playedCount;

    public RadioStation(String liveStreamingDataId, String liveStreamingDataTitle,
                        String liveStreamingDataDescription, String liveStreamingDataMd5Image,
                        Date savedAt, int playedCount) {
        Intrinsics.checkParameterIsNotNull(liveStreamingDataId, "liveStreamingDataId");
        Intrinsics.checkParameterIsNotNull(liveStreamingDataTitle, "liveStreamingDataTitle");
        Intrinsics.checkParameterIsNotNull(liveStreamingDataDescription, "liveStreamingDataDescription");
        Intrinsics.checkParameterIsNotNull(liveStreamingDataMd5Image, "liveStreamingDataMd5Image");
        // A null date throws here, so a row read with NULL saved_at cannot become a RadioStation.
        Intrinsics.checkParameterIsNotNull(savedAt, "savedAt");

        this.liveStreamingDataId = liveStreamingDataId;
        this.liveStreamingDataTitle = liveStreamingDataTitle;
        this.liveStreamingDataDescription = liveStreamingDataDescription;
        this.liveStreamingDataMd5Image = liveStreamingDataMd5Image;
        this.savedAt = savedAt;
        this.playedCount = playedCount;
    }

    public RadioStation(String liveStreamingDataId, String liveStreamingDataTitle,
                        String liveStreamingDataDescription, String liveStreamingDataMd5Image){
        // Used when a station is first recorded: it counts as played once and saved now.
        this(liveStreamingDataId, liveStreamingDataTitle, liveStreamingDataDescription, liveStreamingDataMd5Image, new Date(), 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadioStation) {
                RadioStation other = (RadioStation)o;
                // Because savedAt and playedCount are compared, the same station before and after
                // a play is not equal.
                if (Intrinsics.areEqual((Object) this.liveStreamingDataId, (Object) other.liveStreamingDataId) && Intrinsics.areEqual((Object) this.liveStreamingDataTitle, (Object) other.liveStreamingDataTitle) && Intrinsics.areEqual((Object) this.liveStreamingDataDescription, (Object) other.liveStreamingDataDescription) && Intrinsics.areEqual((Object) this.liveStreamingDataMd5Image, (Object) other.liveStreamingDataMd5Image) && Intrinsics.areEqual(this.savedAt, other.savedAt) && this.playedCount == other.playedCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.liveStreamingDataId;
        // Each field's hash is added and then multiplied by 31, and playedCount is added last
        // without a further multiply.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.liveStreamingDataTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.liveStreamingDataDescription;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.liveStreamingDataMd5Image;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Date date = this.savedAt;
        return (result + (date != null ? date.hashCode() : 0)) * 31 + this.playedCount;
    }

    @Override
    public String toString() {
        return "RadioStation(liveStreamingDataId=" + this.liveStreamingDataId + ", liveStreamingDataTitle=" + this.liveStreamingDataTitle + ", liveStreamingDataDescription=" + this.liveStreamingDataDescription + ", liveStreamingDataMd5Image=" + this.liveStreamingDataMd5Image + ", savedAt=" + this.savedAt + ", playedCount=" + this.playedCount + ")";
    }
}
