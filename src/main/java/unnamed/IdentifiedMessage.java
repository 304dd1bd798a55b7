/*
 * A RemoteMessage that also keeps a source id, fixed when it is constructed.
 */
package unnamed;

public class IdentifiedMessage extends RemoteMessage {

    private String sourceId;

    public IdentifiedMessage(String sourceId) {
        this.sourceId = sourceId;
    }

}
