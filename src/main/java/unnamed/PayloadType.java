package unnamed;

/**
 * Type of a Payload entry. MixedItemDeserializer picks the first type whose typeNames hold the
 * entry's __TYPE__ and reads the entry as its valueClass; an entry without __TYPE__ is read as
 * DYNAMIC_ITEM. Only the type the code names is listed: other type names give a null item.
 */
public enum PayloadType {
    DYNAMIC_ITEM(null, DynamicPageItem.class);

    public final String[] typeNames;
    public final Class<?> valueClass;

    PayloadType(String[] typeNames, Class<?> valueClass) {
        this.typeNames = typeNames;
        this.valueClass = valueClass;
    }
}
