package unnamed;

import android.content.Context;

/**
 * STAND-IN for the configuration of an outside analytics service that App sets up with an API key
 * (the first commit passes an empty one). Nothing is sent anywhere: init keeps the built
 * configuration. The app's own events go to Firebase through {@link Analytics}.
 */
public final class AnalyticsConfig {
    private static AnalyticsConfig current;

    final Context context;
    final String apiKey;
    final AnalyticsSettings settings;
    final Level level;
    final boolean enabled;

    AnalyticsConfig(Builder builder) {
        this.context = builder.context;
        this.apiKey = builder.apiKey;
        this.settings = builder.settings;
        this.level = builder.level;
        this.enabled = builder.enabled;
    }

    public static void init(AnalyticsConfig config) {
        current = config;
    }

    public enum Level {
        DEBUG, RELEASE
    }

    public static final class Builder {
        final Context context;
        final String apiKey;
        AnalyticsSettings settings = AnalyticsSettings.DEFAULT;
        Level level = Level.RELEASE;
        boolean enabled;

        public Builder(Context context, String apiKey) {
            this.context = context.getApplicationContext();
            this.apiKey = apiKey;
        }

        public Builder setSettings(AnalyticsSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder enable() {
            this.enabled = true;
            return this;
        }

        public AnalyticsConfig build() {
            return new AnalyticsConfig(this);
        }
    }
}
