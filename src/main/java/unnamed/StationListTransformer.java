/*
 * Turns a station list into bricks. A null or empty list gives one empty-station brick with id
 * EMPTY; otherwise there is one station brick per item in list order, each with id STATION. One
 * listener that implements both the empty-state and station listener types is handed to every
 * brick.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StationBrick.StationListener;
import unnamed.EmptyStationBrick.EmptyStationListener;

public final class StationListTransformer implements ResultTransformer<List<? extends Album2>, LegoData> {

    public interface StationListCallback extends EmptyStationListener, StationListener {}

    private final StationListCallback listener;

    /**
     * Leaves the listener null, and that null is then passed to every brick.
     */
    private StationListTransformer() {
        this(null);
    }

    public StationListTransformer(StationListCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public LegoData transform(List<? extends Album2> data) {
        // Null and empty input are treated alike.
        if (data == null || data.isEmpty()) {
            BrickFactory.Companion companion = BrickFactory.Companion;
            BrickFactory.getInstance();
            // Unlike StationTransformer's no-stations brick, the empty brick here is given the
            // listener.
            LegoData from = LegoData.ofBricks(Collections.singletonList(BrickFactory.createEmptyStationBrick("EMPTY", (EmptyStationListener) this.listener)));
            Intrinsics.checkNotNullExpressionValue(from, "LegoData.from(\n         \u2026 callback))\n            )");
            return from;
        }

        List brickset = new ArrayList();

        Iterator<? extends Album2> it = data.iterator();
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
