/*
 * Immutable pair of track id and track type, both checked non-null on construction. Equality and
 * hash use both fields, so lists of these can be compared or deduplicated. DeleteSongsRequest
 * sends each one as an [id, type] array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class TrackIdParam {
    final String trackId;
    final String trackType;

    public TrackIdParam(String trackId, String trackType) {
        Intrinsics.checkParameterIsNotNull(trackId, "trackId");
        Intrinsics.checkParameterIsNotNull(trackType, "trackType");
        this.trackId = trackId;
        this.trackType = trackType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrackIdParam) {
                TrackIdParam trackIdParam = (TrackIdParam) obj;
                if (Intrinsics.areEqual((Object) this.trackId, (Object) trackIdParam.trackId) && Intrinsics.areEqual((Object) this.trackType, (Object) trackIdParam.trackType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.trackId;
        int typeHash = 0;
        // The hash is 31 times the id's hash plus the type's hash, matching equals on both fields.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String type = this.trackType;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return hashCode + typeHash;
    }

    @Override
    public final String toString() {
        return "TrackIdParam(trackId=" + this.trackId + ", trackType=" + this.trackType + ")";
    }
}
