/*
 * Copies every stored property of a Track3 into a ContentValues row for the queue-tracks table,
 * with one ContentValuesUtils put per column and the same addNull argument for each. Column names
 * come from QueueTrackColumns. The getter paired with each column is what actually lands in it,
 * whatever the column and getter names suggest, so a changed pairing moves data between columns
 * for every row written afterwards.
 */
package unnamed;

import android.content.ContentValues;

import java.util.Date;

import org.json.JSONObject;

import unnamed.QueueTracksDao.QueueTrackColumns;

public final class QueueContentValues {

    public static void fillContentValues(ContentValues values, Track3 track, boolean addNull) {
        ContentValuesUtils.putString(values, QueueTrackColumns.mediaId.name, track.getUniqueId(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.mediaType.name, track.getProfileId(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.mediaVersion.name, track.getLanguage(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.originId.name, track.getAlbumId(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.fallbackId.name, track.getContentType(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.puid.name, track.getCoverUrl(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.title.name, track.getTrackTitle(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.type.name, track.getMediaKind(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.albumId.name, track.getContextId(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.albumName.name, track.getArtistName(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.artistId.name, track.getAlbumName(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.artistName.name, track.getMediaUrl(), addNull);
        // Primitive getter results are boxed with valueOf to match the Integer and Long parameters
        // of the helpers.
        ContentValuesUtils.putInteger(values, QueueTrackColumns.bookmark.name, Integer.valueOf(track.getTrackType()), addNull);
        ContentValuesUtils.putInteger(values, QueueTrackColumns.heardStatus.name, Integer.valueOf(track.getCount()), addNull);
        ContentValuesUtils.putLong(values, QueueTrackColumns.duration.name, Long.valueOf(track.getTimestamp()), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.coverInfo.name, track.getTitle(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.coverType.name, track.getSubtitle(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.externalUrl.name, track.getCacheKey(), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.lyricsId.name, track.getFileName(), addNull);
        ContentValuesUtils.putInteger(values, QueueTrackColumns.lyricsStatus.name, Integer.valueOf(track.getDuration()), addNull);
        // options holds the bit mask from QueueTrackEntity.toFlags; for example, 33 when only
        // hasFlag1 and hasFlag32 are true.
        ContentValuesUtils.putInteger(values, QueueTrackColumns.options.name, Integer.valueOf(QueueTrackEntity.toFlags(track)), addNull);
        // availableFormats holds the cue points as "type:pos|label;" text, so the track's
        // getCuePoints must not return null here.
        ContentValuesUtils.putString(values, QueueTrackColumns.availableFormats.name, QueueTrackEntity.serializeCuePoints(track), addNull);
        // streamingQuality is written as 0 for every track.
        ContentValuesUtils.putInteger(values, QueueTrackColumns.streamingQuality.name, Integer.valueOf(0), addNull);
        // payload is written only for JsonConvertible tracks whose toJson is non-null. Otherwise
        // this method never puts that column, even when addNull is true.
        if (track instanceof JsonConvertible) {
            JSONObject extra = ((JsonConvertible) track).toJson();
            if (extra != null) {
                ContentValuesUtils.putString(values, QueueTrackColumns.payload.name, extra.toString(), addNull);
            }
        }
        ContentValuesUtils.putInteger(values, QueueTrackColumns.explicitLyricsStatus.name, Integer.valueOf(track.getDownloadState()), addNull);
        ContentValuesUtils.putInteger(values, QueueTrackColumns.explicitCoverStatus.name, Integer.valueOf(track.getReadyState()), addNull);
        ContentValuesUtils.putString(values, QueueTrackColumns.trackToken.name, track.getExternalId(), addNull);
        // A null date becomes a null Long, which is handed to putLong with addNull. Otherwise the
        // date's epoch milliseconds from Date.getTime are stored.
        Date expirationDate = track.getReleaseDate();
        ContentValuesUtils.putLong(values, QueueTrackColumns.trackTokenExpirationMillis.name, expirationDate == null ? null : Long.valueOf(expirationDate.getTime()), addNull);
    }
}
