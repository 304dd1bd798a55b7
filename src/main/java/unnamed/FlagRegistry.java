package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {


    /**
     * Public and mutable: any holder can add or change flags directly.
     */
    public final Map<String, Boolean> flags = new HashMap<>();

    /**
     * Returns whether the flag is enabled, false if it is unknown.
     */
    public final boolean isEnabled(String flagId) {
        // A key mapped to null also counts as disabled, and the null check avoids an unboxing
        // exception.
        final Boolean enabled = flags.get(flagId);
        if (enabled != null) {
            return enabled;
        }
        return false;
    }
}
