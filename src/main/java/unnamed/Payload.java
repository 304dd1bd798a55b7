package unnamed;

/**
 * One entry of a mixed list: the item read by MixedItemDeserializer and the type it was read as.
 */
public class Payload {
    public final PayloadType type;
    public final Object item;

    public Payload(PayloadType type, Object item) {
        this.type = type;
        this.item = item;
    }
}
