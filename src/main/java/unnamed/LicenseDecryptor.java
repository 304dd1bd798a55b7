package unnamed;

/**
 * Handed along the sign-in chain to the licence parsing (EncryptedLicenseParser), which derives
 * its AES key from the account description and the device serial.
 */
public final class LicenseDecryptor {
}
