/*
 * A RemoteMessage that holds a StreamRequest built from the given string, with 3 as the second
 * argument.
 */
package unnamed;

public final class ShortMessage extends RemoteMessage {
    private final StreamRequest checksum;

    public ShortMessage(String data) {
        checksum = DeezerImage.create(data, 3);
    }
}
