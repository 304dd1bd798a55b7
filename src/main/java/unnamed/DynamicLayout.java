package unnamed;

/**
 * Layout of a DynamicSection, read from the "layout" field. The values come from the server and
 * the code names none of them; a value not listed here makes DynamicSectionDeserializer fail with
 * "Unknown dynamic page layout.".
 */
public enum DynamicLayout {
}
