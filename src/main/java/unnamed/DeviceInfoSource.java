package unnamed;

/**
 * Where DeviceInfoProvider takes its figures from: the running device, read through SystemInfo.
 */
final class DeviceInfoSource {
}
