package unnamed

/**
 * What the gateway calls send about the device (DeviceInfoImpl reads it from the system).
 */
interface DeviceInfo {
    val screenWidth: String
    val screenHeight: String
    val manufacturer: String
    val model: String
    val osVersion: String
    val deviceSerial: String
    val platform: String
    val deviceType: String
    val deviceTypeLabel: String
    val deviceName: String
    val osName: String
    val encryptedMccMnc: String
}
