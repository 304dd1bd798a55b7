package unnamed;

import unnamed.ConnectivityMonitor.ConnectionType;

/**
 * The "signal_strength" measure: offline and Wi-Fi connections give the connection type's name;
 * a mobile connection gives the signal level (0 to 4, see SignalStrengthListener) as UNKNOWN,
 * POOR, MODERATE, GOOD or GREAT.
 */
public final class SignalStrengthMeasureStrategy implements MeasureStrategy {
    private static final String[] LEVELS = {"UNKNOWN", "POOR", "MODERATE", "GOOD", "GREAT"};

    @Override
    public MeasureResult measure(NetworkSnapshot snapshot) {
        ConnectionType type = snapshot.connectionType;
        if (type == ConnectionType.OFFLINE || type == ConnectionType.WIFI || type == ConnectionType.WIFI_FALLBACK) {
            return new MeasureResult(type.name());
        }
        int level = snapshot.signalLevel;
        return new MeasureResult(level >= 0 && level < LEVELS.length ? LEVELS[level] : LEVELS[0]);
    }
}
