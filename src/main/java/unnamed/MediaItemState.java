package unnamed;

/**
 * A queue item as the player and its listeners see it. Every Track3 (so every Track4 and
 * QueueTrackEntity) is one.
 */
public interface MediaItemState {
    String getTitle();

    String getUniqueId();

    int getDuration();
}
