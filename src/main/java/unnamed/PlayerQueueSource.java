/*
 * Package-private contract for a player's queue: a non-null list plus an optional TrackCollection
 * adapter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

interface PlayerQueueSource {
    @NonNull
    List<? extends Track4> getQueue();

    @Nullable
    TrackCollection<? extends Track4> getQueueAdapter();
}
