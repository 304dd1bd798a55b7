/*
 * An IdentifiedMessage subtype with no state of its own; the constructor only passes the source id
 * up.
 */
package unnamed;

public final class AlbumMessage extends IdentifiedMessage {

    public AlbumMessage(String sourceId) {
        super(sourceId);
    }

}
