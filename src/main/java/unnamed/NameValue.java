/*
 * Plain mutable pair of a string key and a string value.
 */
package unnamed;

public class NameValue {
    public String key;
    public String value;
}
