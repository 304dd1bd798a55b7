/*
 * Maps a station list to LegoData. A null or empty list gives a single no-stations brick with no
 * listener. Otherwise there is one station brick per item in order, all with id STATION and the
 * listener given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StationBrick.StationListener;

public final class StationTransformer implements ResultTransformer<List<Album2>, LegoData> {

    public interface StationCallback extends StationListener {}

    private final StationCallback listener;

    /**
     * Leaves the listener null, so the bricks get no callback.
     */
    private StationTransformer() {
        this(null);
    }

    public StationTransformer(StationCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public LegoData transform(List<Album2> o) {
        List<Album2> data = (List<Album2>) o;
        // Null and empty input both take the no-stations path.
        if (data == null || data.isEmpty()) {
            BrickFactory.Companion companion = BrickFactory.Companion;
            BrickFactory.getInstance();
            LegoData from = LegoData.ofBricks(Collections.singletonList(BrickFactory.createNoStationsFoundBrick()));
            Intrinsics.checkNotNullExpressionValue(from, "LegoData.from(\n         \u2026undBrick())\n            )");
            return from;
        }

        List brickset = new ArrayList();

        Iterator<Album2> it = data.iterator();
        while (it.hasNext()) {
            Album2 station = it.next();

            BrickFactory.Companion companion = BrickFactory.Companion;
            BrickFactory.getInstance();

            brickset.add(BrickFactory.createStationBrick(
                    "STATION",
                    station,
                    (StationListener) listener));
        }

        LegoData from = LegoData.ofBricks(brickset);
        Intrinsics.checkNotNullExpressionValue(from, "LegoData.from(brickset)");
        return from;
    }
}
