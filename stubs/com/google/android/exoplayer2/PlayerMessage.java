/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2;

/**
 * A message for a renderer, filled in by the caller and handed to its sender. The fields are
 * public because the app fills them directly.
 */
public final class PlayerMessage {
    /** Delivers messages to their target. */
    public interface Sender {
        void sendMessage(PlayerMessage message);
    }

    public final Sender sender;
    public final Renderer target;
    public int type;
    public Object payload;
    public long positionMs = C.TIME_UNSET;
    public boolean deleteAfterDelivery = true;
    public boolean isSent;

    public PlayerMessage(Sender sender, Renderer target) {
        this.sender = sender;
        this.target = target;
    }
}
