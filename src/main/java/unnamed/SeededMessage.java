/*
 * An IdentifiedMessage that also builds a StreamRequest from its own source id, with 5 as the
 * second argument.
 */
package unnamed;

public final class SeededMessage extends IdentifiedMessage {

    private final StreamRequest digest;

    public SeededMessage(String sourceId) {
        super(sourceId);
        digest = DeezerImage.create(sourceId, 5);
    }
}
