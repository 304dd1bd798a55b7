/*
 * Holds a named list of DynamicSection items with a Banner layout; version defaults to "2.0" and
 * items start empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Envelope {
    public String name;
    public boolean enabled;
    public int count;
    public Banner layout;
    public String version = "2.0";
    public List<DynamicSection> items = new ArrayList<>();
}
