/*
 * Records radio plays and serves the recent and popular station lists as Album2 values. recordPlay
 * looks the played item up by id on the IO scheduler. It then either updates a stored station's
 * date and count or inserts a new station, and both paths go through the DAO's insert. The two
 * list methods subscribe to the DAO's Flowables on the IO scheduler and map each emitted list
 * through RadioStationMapper. Each write to the table therefore produces a freshly mapped list.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class RecentRadioStationRepository implements LiveStreamRepository {
    final RadioStationDao recentRadioStationDao;
    final RadioStationMapper liveStreamingDataToRadioStationMapper;

    public RecentRadioStationRepository(RadioStationDao recentRadioStationDao,
                                  RadioStationMapper liveStreamingDataToRadioStationMapper) {
        Intrinsics.checkParameterIsNotNull(recentRadioStationDao, "recentRadioStationDao");
        Intrinsics.checkParameterIsNotNull(liveStreamingDataToRadioStationMapper, "liveStreamingDataToRadioStationMapper");
        this.recentRadioStationDao = recentRadioStationDao;
        this.liveStreamingDataToRadioStationMapper = liveStreamingDataToRadioStationMapper;
    }

    @Override
    public final void recordPlay(final Album2 liveStreamingData) {
        Intrinsics.checkParameterIsNotNull(liveStreamingData, "liveStreamingData");
        RadioStationDao dao = recentRadioStationDao;
        // The value of getCoverUrl serves as the station id, both for the lookup and for any new
        // row.
        String id = liveStreamingData.getCoverUrl();
        Intrinsics.checkExpressionValueIsNotNull(id, "liveStreamingData.id()");
        // a stored station gets its date and play count updated; when none is stored a new one is inserted
        dao.findRadioStation(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object o) {
                        // Runs only when a stored row exists. The station's time is set to now and
                        // its count goes up by one, so a count of 3 becomes 4. The station is then
                        // written back through insertRadioStation, whose INSERT OR REPLACE
                        // replaces a conflicting row.
                        RadioStation station = (RadioStation) o;
                        Date now = new Date();
                        Intrinsics.checkParameterIsNotNull(now, "<set-?>");
                        station.savedAt = now;
                        station.playedCount++;
                        RadioStationDao stationDao = RecentRadioStationRepository.this.recentRadioStationDao;
                        Intrinsics.checkExpressionValueIsNotNull(station, "it");
                        // Runs on the IO thread that did the lookup, so the write also happens off
                        // the caller's thread.
                        stationDao.insertRadioStation(station);
                        (new Object[1])[0] = station;
                    }
                }, NoOpConsumer.INSTANCE, new Action() {
                    @Override
                    public final void run() {
                        // The completion action runs only when no row matched the id. A new
                        // station is built from the item, and a null title, artist or subtitle
                        // becomes "" because the constructor rejects null.
                        Album2 data = liveStreamingData;
                        Intrinsics.checkParameterIsNotNull(data, "liveStreamingData");
                        String id = data.getCoverUrl();
                        Intrinsics.checkExpressionValueIsNotNull(id, "liveStreamingData.id()");
                        String title = data.getAlbumName();
                        String titleOrEmpty = title == null ? "" : title;
                        String description = data.getArtist();
                        String descriptionOrEmpty = description == null ? "" : description;
                        String subtitle = data.getSubtitle();
                        String subtitleOrEmpty = subtitle == null ? "" : subtitle;
                        // The artist becomes the station description and the subtitle fills the
                        // md5 image field. The short constructor stamps the current time with a
                        // count of 1.
                        RadioStation station = new RadioStation(id, titleOrEmpty, descriptionOrEmpty, subtitleOrEmpty);
                        RecentRadioStationRepository.this.recentRadioStationDao.insertRadioStation(station);
                        (new Object[1])[0] = station;
                    }
                });
    }

    @Override
    public final Flowable<List<Album2>> getRecentStations() {
        // Subscribing on IO moves the initial query to that scheduler. Each list Room emits is
        // mapped to Album2 values before it reaches the subscriber.
        Flowable observable =
                recentRadioStationDao.getRecentStations()
                        .subscribeOn(Schedulers.io())
                        .map(new Function() {
                            @Override
                            public final Object apply(Object o) {
                                List stations = (List) o;
                                Intrinsics.checkParameterIsNotNull(stations, "it");
                                (new Object[1])[0] = stations;
                                return RadioStationMapper.toLiveStreamingDataList(stations);
                            }
                        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "recentRadioStationDao.fi\u2026ataList(it)\n            }");
        return observable;
    }

    @Override
    public final Flowable<List<Album2>> getPopularStations() {
        // The same chain as getRecentStations, applied to the most-played stream.
        Flowable observable = recentRadioStationDao.getPopularStations()
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public final Object apply(Object o) {
                        List stations = (List) o;
                        Intrinsics.checkParameterIsNotNull(stations, "it");
                        (new Object[1])[0] = stations;
                        return RadioStationMapper.toLiveStreamingDataList(stations);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(observable, "recentRadioStationDao.fi\u2026ataList(it)\n            }");
        return observable;
    }
}
