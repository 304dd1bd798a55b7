package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delegates only: device getters read coreBase and app getters read appBase. This object holds
 * nothing beyond its three constructor arguments.
 */
public final class CombinedParams implements AppParams, DeviceInfo, ApiParams {
    private final AppParams appBase;

    private final DeviceInfo coreBase;

    private final UserAgentBuilder userAgentBuilder;

    /**
     * Rebuilt on every call from the current values of both bases, so a change in either shows up
     * in the next string.
     */
    @Override
    public final String getUserAgent() {
        return UserAgentBuilder.buildUserAgent(this);
    }

    @Override
    public final String getCoreA() {
        return this.coreBase.getCoreA();
    }

    @Override
    public final String getCoreB() {
        return this.coreBase.getCoreB();
    }

    @Override
    public final String getCoreC() {
        return this.coreBase.getCoreC();
    }

    @Override
    public final String getCoreD() {
        return this.coreBase.getCoreD();
    }

    @Override
    public final String getModel() {
        return this.coreBase.getModel();
    }

    @Override
    public final String getBrand() {
        return this.coreBase.getBrand();
    }

    @Override
    public final String getCoreG() {
        return this.coreBase.getCoreG();
    }

    @Override
    public final String getDeviceName() {
        return this.coreBase.getDeviceName();
    }

    @Override
    public final String getOsVersion2() {
        return this.coreBase.getOsVersion2();
    }

    @Override
    public final String getCoreJ() {
        return this.coreBase.getCoreJ();
    }

    @Override
    public final String getDeviceId2() {
        return this.coreBase.getDeviceId2();
    }

    /**
     * GatewayRequest sends this value as the network query parameter and leaves the parameter out
     * when it is empty.
     */
    @Override
    public final String getCoreL() {
        return this.coreBase.getCoreL();
    }

    /**
     * GatewayRequest sends this value as the api_key query parameter on every call.
     */
    @Override
    public final String getDeviceId() {
        return this.appBase.getDeviceId();
    }

    @Override
    public final String getLanguageCode() {
        return this.appBase.getLanguageCode();
    }

    @Override
    public final String getAppVersion() {
        return this.appBase.getAppVersion();
    }

    /**
     * UserAgentBuilder indexes AgentTypeMap with this value minus one, so it must be at least 1.
     */
    @Override
    public final int getPlatformId() {
        return this.appBase.getPlatformId();
    }

    @Override
    public final String getBuildNumber() {
        return this.appBase.getBuildNumber();
    }

    @Override
    public final String getDeviceModel() {
        return this.appBase.getDeviceModel();
    }

    @Override
    public final String getOsVersion() {
        return this.appBase.getOsVersion();
    }

    @Override
    public final String getCountryCode() {
        return this.appBase.getCountryCode();
    }

    @Override
    public final boolean isDebugMode() {
        return this.appBase.isDebugMode();
    }

    public CombinedParams(AppParams appBase, DeviceInfo coreBase, UserAgentBuilder userAgentBuilder) {
        Intrinsics.checkParameterIsNotNull(appBase, "appBase");
        Intrinsics.checkParameterIsNotNull(coreBase, "coreBase");
        Intrinsics.checkParameterIsNotNull(userAgentBuilder, "userAgentBuilder");
        this.appBase = appBase;
        this.coreBase = coreBase;
        this.userAgentBuilder = userAgentBuilder;
    }
}
