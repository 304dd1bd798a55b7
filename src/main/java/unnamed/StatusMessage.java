/*
 * Event built from a LiveStreamMessage, copying five of its fields once into final fields whose
 * names differ from the originals.
 */
package unnamed;

public final class StatusMessage extends LiveItem {
    public final String kind;
    private final String source;
    public final String topic;
    public final String channel;
    public final String payload;

    /**
     * Copies by pairing, not by name: id becomes kind, title becomes topic, picture becomes
     * channel, creatorName becomes payload.
     */
    public StatusMessage(LiveStreamMessage source) {
        this.kind = source.id;
        this.source = source.type;
        this.topic = source.title;
        this.channel = source.picture;
        this.payload = source.creatorName;
    }
}
