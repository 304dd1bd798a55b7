/*
 * Builds the User-Agent text from a CombinedParams.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UserAgentBuilder {
    /**
     * The layout is "language/version (device name; OS version; device type; build number) brand
     * model", and the result is then passed through Strings.stripNonPrintable; the OS version
     * comes from getOsVersion2, the device-side source.
     */
    public static String buildUserAgent(CombinedParams params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        StringBuilder sb = new StringBuilder();
        sb.append(params.getLanguageCode() + "/" + params.getAppVersion() + " ");
        sb.append("(" + params.getDeviceName() + "; " + params.getOsVersion2() + "; " + deviceTypeName(params) + "; " + params.getBuildNumber() + ") ");
        sb.append(params.getBrand() + " " + params.getModel());
        String s = sb.toString();
        s = Strings.stripNonPrintable(s);
        String userAgent = s;
        Intrinsics.checkExpressionValueIsNotNull(userAgent, "StringUtils.cleanHttpHea\u2026arams.model()}\"\n        )");
        return userAgent;
    }

    private static String deviceTypeName(CombinedParams params) {
        String str;
        // Looks up platformId minus one in AgentTypeMap: 1 gives "Tv", 2 gives getDeviceId2, and
        // any other entry throws NoWhenBranchMatchedException; an index outside the table throws
        // ArrayIndexOutOfBoundsException.
        switch (AgentTypeMap.typeToIndex[params.getPlatformId() - 1]) {
            case 1:
                str = "Tv";
                break;
            case 2:
                str = params.getDeviceId2();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
