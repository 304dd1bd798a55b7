/*
 * Self-typed base class that wraps a PrefsStore for string preferences and returns the concrete
 * subclass from each mutator, so calls can be chained. The store is initialised once in the
 * constructor before any read or write.
 */
package unnamed;

import android.content.Context;

public abstract class PrefsBuilder<P extends PrefsBuilder<P>> {
    protected final P self;
    private final PrefsStore prefs;

    public PrefsBuilder(Class<P> selfType, Context context, PrefsStore storage) {
        // Fails with ClassCastException if selfType is not the runtime class or one of its
        // supertypes.
        this.self = selfType.cast(this);
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = storage;
        this.prefs = storage;
        this.prefs.init(context);
    }

    public final P putValue(String key, String value) {
        this.prefs.putString(key, value);
        return this.self;
    }

    public final String getValue(String key) {
        // A missing key yields null.
        return this.prefs.getString(key, null);
    }

    public final P removeValue(String key) {
        this.prefs.remove(key);
        return this.self;
    }
}
