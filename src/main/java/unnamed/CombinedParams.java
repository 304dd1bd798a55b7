/*
 * Merges two sources of client parameters into one ApiParams: app-level values come from appBase
 * and device-level values from coreBase, and each getter forwards to one of them. getUserAgent
 * hands the whole object to UserAgentBuilder. The ApiParams defaults such as getApiKey and
 * getNetwork resolve through these same overrides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedParams implements AppParams, DeviceInfo, ApiParams {
    private final AppParams appBase;

    private final DeviceInfo coreBase;

    private final UserAgentBuilder userAgentBuilder;

    @Override
    public final String getUserAgent() {
        // Builds a new string on every call from the current values of both sources.
        return UserAgentBuilder.buildUserAgent(this);
    }

    @Override
    public final String getScreenWidth() {
        return this.coreBase.getScreenWidth();
    }

    @Override
    public final String getScreenHeight() {
        return this.coreBase.getScreenHeight();
    }

    @Override
    public final String getManufacturer() {
        return this.coreBase.getManufacturer();
    }

    @Override
    public final String getDeviceSerial() {
        return this.coreBase.getDeviceSerial();
    }

    @Override
    public final String getModel() {
        return this.coreBase.getModel();
    }

    /**
     * The brand is the manufacturer, so getBrand and getManufacturer return the same value.
     */
    public final String getBrand() {
        return this.coreBase.getManufacturer();
    }

    @Override
    public final String getPlatform() {
        return this.coreBase.getPlatform();
    }

    @Override
    public final String getDeviceName() {
        return this.coreBase.getDeviceName();
    }

    /**
     * Reads the OS version from coreBase, whereas getOsVersion reads appBase; the user agent uses
     * this one.
     */
    public final String getOsVersion2() {
        return this.coreBase.getOsVersion();
    }

    @Override
    public final String getDeviceType() {
        return this.coreBase.getDeviceType();
    }

    /**
     * Returns the same coreBase value as getDeviceTypeLabel; the user agent puts it in the type
     * slot when the platform maps to 2.
     */
    public final String getDeviceId2() {
        return this.coreBase.getDeviceTypeLabel();
    }

    /**
     * Returns the same value as getEncryptedMccMnc.
     */
    public final String getCoreL() {
        return this.coreBase.getEncryptedMccMnc();
    }

    @Override
    public final String getDeviceTypeLabel() {
        return this.coreBase.getDeviceTypeLabel();
    }

    @Override
    public final String getOsName() {
        return this.coreBase.getOsName();
    }

    @Override
    public final String getEncryptedMccMnc() {
        return this.coreBase.getEncryptedMccMnc();
    }

    @Override
    public final String getDeviceId() {
        // GatewayRequest sends this as the api_key query value, and the ApiParams getApiKey
        // default returns it.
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

    @Override
    public final int getPlatformId() {
        // UserAgentBuilder uses this id, through AgentTypeMap, to choose the device-type wording
        // in the user agent.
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
        // App-side OS version; getOsVersion2 returns the device-side one.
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

    /**
     * All three arguments must be non-null; each getter reads its source on every call, so values
     * are not fixed at construction.
     */
    public CombinedParams(AppParams appBase, DeviceInfo coreBase, UserAgentBuilder userAgentBuilder) {
        Intrinsics.checkParameterIsNotNull(appBase, "appBase");
        Intrinsics.checkParameterIsNotNull(coreBase, "coreBase");
        Intrinsics.checkParameterIsNotNull(userAgentBuilder, "userAgentBuilder");
        this.appBase = appBase;
        this.coreBase = coreBase;
        this.userAgentBuilder = userAgentBuilder;
    }
}
