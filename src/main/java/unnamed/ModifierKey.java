/*
 * Named key with one shared constant, MODIFIER. Its equality is by name only: it equals any
 * ModifierKey whose getName returns "modifier".
 */
package unnamed;

import android.text.TextUtils;

public interface ModifierKey {
    ModifierKey MODIFIER = new ModifierKey() {
        @Override
        public final boolean equals(Object o) {
            return o instanceof ModifierKey && TextUtils.equals("modifier", ((ModifierKey) o).getName());
        }

        @Override
        public final String getName() {
            return "modifier";
        }

        @Override
        public final int hashCode() {
            // A constant hash is consistent with the name-only equals, since every equal key must
            // hash alike.
            return 0;
        }
    };

    String getName();
}
