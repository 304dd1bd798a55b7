/*
 * Maps flat adapter positions onto a list of bricks. The constructor lays the bricks end to end
 * and keys each one in a TreeMap by its first position. A lookup takes the floor entry for a
 * position and subtracts that start to get the offset inside the brick. The brick list is kept as
 * passed.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class BrickIndex {
    private final NavigableMap<Integer, Brick> startToBrick;

    private final List<? extends Brick> bricks;

    /**
     * Sum of all brick sizes; valid positions run from 0 to itemCount - 1.
     */
    public final int itemCount;

    private final int lcm;

    public static final BrickIndex empty() {
        return new BrickIndex(Collections.emptyList());
    }

    public final BrickStyle getStyle(int position) {
        Map.Entry entry = this.findEntry(position);
        return ((Brick)entry.getValue()).getStyle();
    }

    public final BindingItem getItem(int position) {
        Map.Entry entry = this.findEntry(position);
        // Example: brick sizes 3, 1, 2 give starts 0, 3, 4, so position 5 finds start 4 and reads
        // offset 1 of the third brick.
        int offset = position - ((Number)entry.getKey()).intValue();
        return ((Brick)entry.getValue()).getItem(offset);
    }

    private final Map.Entry<Integer, Brick> findEntry(int position) {
        if (position < 0 || position >= this.itemCount) {
            // throwNoGroup always throws, so on an empty list every position fails here, and a
            // null floor entry is never returned.
            this.throwNoGroup(position);
        }
        Map.Entry<Integer, Brick> entry = this.startToBrick.floorEntry(position);
        if (entry == null) {
            this.throwNoGroup(position);
        }
        return entry;
    }

    public final void iterate() {
        Iterator iterator = this.bricks.iterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    public final void resetBricks() {
        Iterator iterator = this.bricks.iterator();

        while (iterator.hasNext()) {
            Brick brick = (Brick)iterator.next();
            brick.reset();
        }

    }

    private void throwNoGroup(int position) {
        throw new IllegalArgumentException("no group for position " + position + ", totalItemCount = " + this.itemCount);
    }


    public BrickIndex(List<? extends Brick> bricks) {
        this.startToBrick = (NavigableMap)(new TreeMap());
        this.bricks = bricks;
        int start = 0;
        int spanProduct = 1;


        for (Brick brick : bricks) {
            this.startToBrick.put(start, brick);
            start += brick.getSize();
            int spanCount = brick.getStyle().spanCount;
            // A span count is multiplied in only when it does not already divide the product:
            // counts 2, 3, 2 give 2, then 6, and the second 2 leaves it at 6.
            if (spanProduct % spanCount != 0) {
                spanProduct *= spanCount;
            }
        }
        this.lcm = spanProduct;
        this.itemCount = start;

    }
}
