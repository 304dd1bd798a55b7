/*
 * Builds the track list screen as ordered LegoData bricks from a TrackListData. With no tracks the
 * result is one empty-track brick and nothing else. Otherwise a header comes first, chosen by the
 * loggedIn flag fixed at construction: a login brick, a section brick and a separator when it is
 * true, or a favourites header and a separator when it is false. Each track then adds a track
 * brick followed by a separator, so the list ends with a separator. One callbacks object serves
 * all four listener types.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TrackBrick.TrackListener;
import unnamed.LoginBrick.LoginData;
import unnamed.LoginBrick.LoginListener;
import unnamed.EmptyTrackBrick.EmptyTrackListener;
import unnamed.FavHeaderBrick.FavHeaderListener;

public final class TrackListTransformer implements ResultTransformer<TrackListTransformer.TrackListData, LegoData>

{

/**
 * Names become brick ids, so renaming a constant changes the ids; SEP is shared by every
 * separator.
 */
public enum TrackListItem {
    EMPTY, LOGIN, SECTION, SEP, TRACK_HEADER, TRACK
}

public interface TrackListCallbacks extends EmptyTrackListener, FavHeaderListener, LoginListener, TrackListener {}

public static final class TrackListData {

    /**
     * loginData is required. tracks may be null and is stored as the same list object, so later
     * changes by the caller show through.
     */
    public TrackListData(List<? extends TrackForPlaylist> tracks, LoginData loginData) { 
        super();
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        this.tracks = (List<TrackForPlaylist>) tracks;
        this.loginData = loginData;
    }

    final List<TrackForPlaylist> tracks;
    final LoginData loginData;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if ((object instanceof TrackListData)) {
                TrackListData res = (TrackListData) object;
                return Intrinsics.areEqual(tracks, res.tracks)
                        && Intrinsics.areEqual(loginData, res.loginData);
            }
            return false;
        } else {return true;}
    }

    @Override
    public int hashCode() {
        // Mirrors equals, with a null part counting 0: null tracks and a loginData hash of 7 give
        // 0*31+7 = 7.
        int hcode = 0;
        if (tracks != null) {hcode = tracks.hashCode();}
        hcode *= 31;
        if (loginData != null) {hcode += loginData.hashCode();}
        return hcode;
    }

    @Override
    public String toString() {
        return "Data(tracks=" + tracks + ", loginData=" + loginData + ")";
    }

}

private final TrackListCallbacks callbacks;
private final boolean loggedIn;

public TrackListTransformer(boolean loggedIn, TrackListCallbacks callbacks) {
    super();
    this.loggedIn = loggedIn;
    this.callbacks = callbacks;
}

@Override
public final LegoData transform(TrackListData result) {
    Intrinsics.checkNotNullParameter(result, "result");
    return buildBricks(result);
}

private LegoData buildBricks(TrackListData data) {

    List brickSets = new ArrayList();
    List<TrackForPlaylist> tracks = data.tracks;

    // A null list is handled as an empty one.
    if (tracks == null) {tracks = Collections.emptyList();}
    if (tracks.isEmpty()) {
        BrickFactory.getInstance();
        brickSets
                .add(BrickFactory
                             .createEmptyTrackBrick(TrackListItem.EMPTY.name(),
                                                     (EmptyTrackListener) this.callbacks
                             )
                );
    } else {
        // True selects the login header and false the favourites header; for two tracks this gives
        // 7 bricks when true and 6 when false.
        if (this.loggedIn) {
            BrickFactory.getInstance();
            brickSets
                    .add(BrickFactory
                                 .createLoginBrick(TrackListItem.LOGIN.name(), data.loginData,
                                                   (LoginListener) this.callbacks
                                 )
                    );
            BrickFactory.getInstance();
            brickSets
                    .add(BrickFactory
                                 .createSectionBrick(TrackListItem.SECTION.name())
                    );
            BrickFactory.getInstance();
            brickSets
                    .add(BrickFactory
                                 .createSeparatorBrick(TrackListItem.SEP.name())
                    );
        } else {
            BrickFactory.getInstance();
            brickSets
                    .add(BrickFactory
                                 .createFavHeaderBrick(TrackListItem.TRACK_HEADER.name(),
                                                         (FavHeaderListener) this.callbacks
                                 )
                    );
            BrickFactory.getInstance();
            brickSets
                    .add(BrickFactory
                                 .createSeparatorBrick(TrackListItem.SEP.name())
                    );
        }

        Iterator<TrackForPlaylist> it = tracks.iterator();

        while (it.hasNext()) {
            TrackForPlaylist track = it.next();

            BrickFactory.getInstance();
            String name = TrackListItem.TRACK.name();
            String id = track.getSourceId();
            String image = track.getAlbum();

            // A missing album or large image URL becomes an empty string before reaching the
            // brick; the source id is passed on as it is.
            if (image == null) {image = "";}

            String largeImageUrl = track.getLargeImageUrl();

            if (largeImageUrl == null) {largeImageUrl = "";}

            brickSets.add(BrickFactory
                                  .createTrackBrick(name, track, id, image, largeImageUrl,
                                                    (TrackListener) this.callbacks
                                  )
            );
            // Every track, including the last, is followed by a separator.
            BrickFactory.getInstance();
            brickSets
                    .add(BrickFactory
                                 .createSeparatorBrick(TrackListItem.SEP.name())
                    );
        }
    }

    LegoData from = LegoData.ofBricks(brickSets);
    Intrinsics.checkNotNullExpressionValue(from, "LegoData.from(brickSets)");
    return from;
}

}
