/*
 * A RemoteMessage that holds a StreamRequest built from the given string, with 0 as the second
 * argument.
 */
package unnamed;

public final class PlainMessage extends RemoteMessage {

    private final StreamRequest encoded;

    public PlainMessage(String data) {
        encoded = DeezerImage.create(data, 0);
    }
}
