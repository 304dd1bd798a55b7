package unnamed;

/**
 * One network measure: its state name. "OFFLINE" means no usable network; ConnectivityGate
 * reports every other state as connected. Equal states are equal results, so the measure
 * stream only emits changes.
 */
public final class MeasureResult {
    public static final String OFFLINE = "OFFLINE";

    public final String state;

    public MeasureResult(String state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MeasureResult && state.equals(((MeasureResult) o).state);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @Override
    public String toString() {
        return "MeasureResult{state=" + state + "}";
    }
}
