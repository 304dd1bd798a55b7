/*
 * Wraps one platform version number, fixed at construction.
 */
package unnamed;

public final class SdkVersion
{
    private final int sdkVersion;

    public SdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
