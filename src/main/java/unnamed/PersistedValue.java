package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value kept in memory and in a store: initialize loads it through the reader, setValue keeps
 * the new value and hands it to the writer.
 */
public final class PersistedValue<T> {
    private final Function0<T> reader;
    private final Function1 writer;
    private T value;

    public PersistedValue(Function0<T> reader, Function1 writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public final synchronized void initialize() {
        this.value = this.reader.invoke();
    }

    public final synchronized T getValue() {
        return this.value;
    }

    public final synchronized void setValue(T newValue) {
        this.value = newValue;
        this.writer.invoke(newValue);
    }
}
