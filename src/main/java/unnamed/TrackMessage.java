/*
 * An IdentifiedMessage subtype with no state of its own; the constructor only passes the source id
 * up.
 */
package unnamed;

public final class TrackMessage extends IdentifiedMessage {

    public TrackMessage(String sourceId) {
        super(sourceId);
    }

}
