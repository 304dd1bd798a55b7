/*
 * Fixed AppParams handed to GatewayManager.install. Every getter returns a constant except
 * getBuildNumber, which reads the default locale's language code on each call and so follows
 * locale changes.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class RadioAppConfig implements AppParams {

    RadioAppConfig() {

    }

    @Override
    public final int getPlatformId() {

        return AppParams.Mode.TWO;

    }

    @Override
    public final String getBuildNumber() {

        Locale locale = Locale.getDefault();

        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");

        return locale.getLanguage();

    }

    @Override
    public final String getDeviceId() {

        return "YOUR_APP_KEY";

    }

    @Override
    public final String getLanguageCode() {

        return "SampleApp";

    }

    @Override
    public final String getAppVersion() {

        return "0.0.5";

    }

    @Override
    public final String getDeviceModel() {

        return "radioapp_android";

    }

    @Override
    public final String getOsVersion() {

        return "";

    }

    @Override
    public final String getCountryCode() {

        return "";

    }

    @Override
    public final boolean isDebugMode() {

        return true;

    }

}
