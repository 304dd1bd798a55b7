/*
 * Holds a named group of columns, a separate ordering list and a set of names. The fields are
 * package-private and start empty; this class never fills them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A container class defining a set of columns.
 */
public class ColumnSet {
    private static final String TAG = "aez";
    final List<Column> columns = new ArrayList();
    final List<Column> orderColumns = new ArrayList();
    final Set<String> names = new HashSet();
    public final String name;

    public ColumnSet(String name) {
        this.name = name;
    }
}
