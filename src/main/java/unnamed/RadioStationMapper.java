/*
 * Turns stored RadioStation rows into Album2 values for the repository's callers. Each station
 * goes through an Album2 builder that takes its id, image hash, title, description and play count.
 * The saved time is not carried over.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RadioStationMapper {

    public static List<Album2> toLiveStreamingDataList(List<RadioStation> radioStationList) {
        Intrinsics.checkParameterIsNotNull(radioStationList, "radioStationList");
        Iterable<RadioStation> stations = (Iterable)radioStationList;
        // The capacity is taken from the input size, and an empty input gives an empty result.
        Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(stations, 10)));

        for (RadioStation station : stations) {
            destination.add(toLiveStreamingData(station));
        }

        // Returns a new list holding the mapped albums in input order.
        return CollectionsKt.toList((Iterable)((List)destination));
    }

    private static Album2 toLiveStreamingData(RadioStation station) {
        Album2.AlbumBuilder builder = new Album2.AlbumBuilder();
        builder.setId(station.liveStreamingDataId);
        builder.setMd5Image(station.liveStreamingDataMd5Image);
        builder.setTitle(station.liveStreamingDataTitle);
        builder.setDescription(station.liveStreamingDataDescription);
        builder.setCount(station.playedCount);
        Album2 album = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(album, "builder.apply {\n        \u2026dCount)\n        }.build()");
        return album;
    }

}
