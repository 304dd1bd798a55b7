package unnamed;

/**
 * The settings App hands to {@link AnalyticsConfig}; DEFAULT is the only set the app uses.
 */
public final class AnalyticsSettings {
    public static final AnalyticsSettings DEFAULT = new AnalyticsSettings();

    private AnalyticsSettings() {
    }
}
