package unnamed;

/**
 * The "network_type" measure: the state is the name of the current connection type (OFFLINE,
 * WIFI, MOBILE_4G, ...).
 */
public final class BasicMeasureStrategy implements MeasureStrategy {

    @Override
    public MeasureResult measure(NetworkSnapshot snapshot) {
        return new MeasureResult(snapshot.connectionType.name());
    }
}
