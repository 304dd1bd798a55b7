/*
 * Turns a station list into grid bricks. A null or empty list yields a single no-stations brick.
 * Otherwise each station, in order, becomes an explore-station brick wrapped with the one
 * BrickStyle built in the constructor, whose span count is gridSize. All station bricks share the
 * id STATION and the listener given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ExploreStationBrick.ExploreStationListener;

public final class StationDecoTransformer implements ResultTransformer<List<Album2>, LegoData> {

    public interface StationDecoCallback extends ExploreStationListener {}

    private final StationDecoCallback listener;
    private final int gridSize;
    private final BrickStyle decoConfig;

    /**
     * Defaults to a null listener and a grid size of 3.
     */
    private StationDecoTransformer() {
        this(null, 3);
    }

    public StationDecoTransformer(StationDecoCallback listener, int gridSize) {
        super();
        this.listener = listener;
        this.gridSize = gridSize;
        // Built once per transformer and reused for every wrapped brick, so gridSize stays fixed
        // for the transformer's lifetime.
        BrickStyle style = new BrickStyle.Builder()
                .hideTop()
                .spanCount(this.gridSize)
                .resetGap()
                .build();
        Intrinsics.checkNotNullExpressionValue(style, "DecoConfig.Builder()\n   \u2026t(1)\n            .build()");
        this.decoConfig = style;
    }

    @Override
    public LegoData transform(List<Album2> o) {
        List<Album2> data = (List<Album2>) o;
        if (data == null || data.isEmpty()) {
            BrickFactory.Companion companion = BrickFactory.Companion;
            BrickFactory.getInstance();
            // The no-stations brick gets no listener.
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

            // The listener may be null, as with the private constructor, and is passed through to
            // every brick.
            BrickWrapper decorated = BrickWrapper.withStyle(
                    BrickFactory.createExploreStationBrick(
                            "STATION",
                            station,
                            (ExploreStationListener) listener),
                    decoConfig);
            Intrinsics.checkNotNullExpressionValue(decorated, "DecorationBrickset.decor\u2026          gridDecoConfig)");
            brickset.add(decorated);
        }

        LegoData from = LegoData.ofBricks(brickset);
        Intrinsics.checkNotNullExpressionValue(from, "LegoData.from(brickset)");
        return from;
    }
}
