/*
 * Turns an authentication response into a UserAuthResult. It reads the required user fields,
 * decrypts the license text under PREMIUM.RANDOM with an AES key derived from the description and
 * the device serial, cuts the JSON object out of the plaintext and hands it to
 * GatewayLicenseDeserializer, then passes the whole tree to GatewayAuthResultFilter. IOExceptions
 * raised while parsing are rethrown wrapped in IllegalArgumentException.
 */
package unnamed

import com.garlemex.core.auth.api.NetworkError
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import unnamed.GatewayLicenseJson as LicenseJsonInput
import unnamed.Md5 as Md5Hex

class EncryptedLicenseParser(private val jsonResultBuilder: GatewayAuthResultFilter, private val gatewayLicenseDeserializer: GatewayLicenseDeserializer, private val licenseDecryptor: LicenseDecryptor, private val deviceSerial: String) {

    @Throws(IllegalArgumentException::class)
    fun parse(parser: JsonParser): UserAuthResult {
        try {
            val child = parser.readValueAsTree<JsonNode>()
            val userId = child.getRequiredText("USER_ID", trim = false)
            val blogName = child.getRequiredText("BLOG_NAME")
            val arl = child.getRequiredText("ARL")
            val email = child.getRequiredText("EMAIL")
            val description = child.getRequiredText("DESCRIPTION")

            val key = child.getRequiredNode("PREMIUM").getRequiredText("RANDOM")
            // A missing DEVICE_ALREADY_LINKED means false; the flag reaches the license
            // deserializer through GatewayLicenseJsonConfig.
            val isDeviceAlreadyLinked = child["DEVICE_ALREADY_LINKED"]?.traverse(parser.codec)?.readValueAs(Boolean::class.java)
                    ?: false

            // The AES key is derived from the MD5 hashes of the description and the device serial
            val descriptionMd5 = Md5Hex.hash(description)
            val serialMd5 = Md5Hex.hash(deviceSerial)

            // Checked before the substrings below, which need at least 32 characters from each
            // hash.
            if (descriptionMd5.length < 32) {
                throw NetworkError("Key length < 32")
            } else if (serialMd5.length < 32) {
                throw NetworkError("Key length < 32")
            }

            // Each hash is split into two 16-character halves, and XorUtils.xorChars combines the
            // four halves into the key string.
            val part1 = descriptionMd5.substring(0, 16)
            val part2 = descriptionMd5.substring(16, 32)
            val part3 = serialMd5.substring(0, 16)
            val part4 = serialMd5.substring(16, 32)
            val combined = arrayOf(part1, part2, part3, part4)
            val aesKey = XorUtils.xorChars(combined)

            val jsonLicense = AesCipher(aesKey).decrypt(key)

            // The JSON runs from the first '{' to the last character of the plaintext, so anything
            // before the brace is dropped; for an empty plaintext both indexes are -1 and the
            // error is thrown.
            val objectStartIndex = jsonLicense.indexOf('{')
            val objectEndIndex = jsonLicense.lastIndex
            if (objectStartIndex == -1 || objectEndIndex == -1 || objectStartIndex > objectEndIndex) {
                throw NetworkError("Could not find JSON in decrypted license")
            }

            val input = LicenseJsonInput(jsonLicense.substring(objectStartIndex, objectEndIndex + 1), GatewayLicenseJsonConfig(isDeviceAlreadyLinked))
            val license = gatewayLicenseDeserializer.deserialize(input)

            val parseFilter = jsonResultBuilder.filterUserAuthResult(child.traverseWithCodec(parser.codec))
            return UserAuthResult(userId, blogName, email, arl, license, parseFilter)
        } catch (e: IOException) {
            throw IllegalArgumentException(e)
        }

    }
}
