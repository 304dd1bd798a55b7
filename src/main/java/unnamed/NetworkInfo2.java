/*
 * Abstract view of a network's type and subtype as strings.
 */
package unnamed;

public abstract class NetworkInfo2 {

    public abstract String getType();

    public abstract String getSubtype();
}
