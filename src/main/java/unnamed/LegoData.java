/*
 * Holds a brick list; both factories build a LegoDataImpl, whose callback is always null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import io.reactivex.functions.Action;

public abstract class LegoData {
    private static LegoData create(List<? extends Brick> bricks) {
        return new LegoDataImpl(bricks);
    }

    public static LegoData ofBricks(List<? extends Brick> bricks) {
        return create(bricks);
    }

    public static LegoData ofBrick(Brick brick) {
        // A single brick is wrapped in an unmodifiable one-item list.
        return create(Collections.singletonList(brick));
    }

    public abstract List<? extends Brick> getBricks();

    public abstract Action getCallback();
}
