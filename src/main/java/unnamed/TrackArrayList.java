/*
 * Builds a ListWrapper of Payload from an array, dropping null entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrackArrayList extends ListWrapper<Payload> {
    private TrackArrayList(List<Payload> list) {
        super(list);
    }

    /**
     * A null array throws NullPointerException at arr.length. An array [a, null, b] yields a
     * two-item list a, b, in the same order.
     */
    public static TrackArrayList fromArray(Payload[] arr) {
        List<Payload> list = new ArrayList<>(arr.length);
        for (Payload i : arr) {
            if (i != null) {
                list.add(i);
            }
        }
        return new TrackArrayList(list);
    }
}
