/*
 * Checks and converts decrypted license JSON into a License. The text is parsed into a tree, and
 * the LICENCE section is verified against an MD5 checksum taken from the raw text, mapped to
 * GatewayLicense and bound to the current device serial. Its options then become either factory
 * defaults or bit flags, quality sets, a streaming group and playlist IDs. Parse, checksum, serial
 * and missing-section failures surface as IllegalArgumentException.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import unnamed.AudioQualities as AudioQualityConfig
import unnamed.AudioQualitySet as FlagSet
import unnamed.GatewayLicenseJson as LicenseJsonInput
import unnamed.License as LicenseResult
import unnamed.LicenseOptions as LicenseDetails
import unnamed.LicenseOptionsFactory as LicenseDefaults
import unnamed.Md5 as Md5Hex
import unnamed.QualityLevel as AudioQuality
import unnamed.SoundQuality as AudioFormatConfig
import unnamed.StreamingGroup as LicenseType

class GatewayLicenseDeserializer(private val currentDeviceSerial: String, private val currentTimeProvider: TimeProvider, private val objectMapper: ObjectMapper) {
    @Throws(IllegalArgumentException::class)
    fun deserialize(json: LicenseJsonInput): LicenseResult {
        val tree: JsonNode
        try {
            tree = objectMapper.readTree(json.json)
        } catch (e: IOException) {
            throw IllegalArgumentException("Invalid json: $json", e)
        }

        // Without a LICENCE field the method falls through to the final throw.
        val licenceNode = tree["LICENCE"]
        if (licenceNode != null) {
            try {
                val checksum = tree.getRequiredText("CHECKSUM")
                // The checksum covers the raw text between "LICENCE" and "CHECKSUM", from its first '{' to the end
                val checksumStartIndex = json.json.indexOf("LICENCE")
                val checksumEndIndex = json.json.indexOf("CHECKSUM")

                val checksumData = json.json.substring(checksumStartIndex, checksumEndIndex)
                val checksumDataStartIndex = checksumData.indexOf('{')
                val checksumDataEndIndex = checksumData.lastIndex + 1
                val checksumDataUsable = checksumData.substring(checksumDataStartIndex, checksumDataEndIndex)

                // Plain string comparison, so the stored checksum must match the Md5.hash output
                // exactly, letter case included.
                if (checksum != Md5Hex.hash(checksumDataUsable)) {
                    throw IllegalArgumentException("Wrong license checksum")
                }

                val license = objectMapper.readValue(licenceNode.traverse(), GatewayLicense::class.java)
                // The license is bound to one device: its serial must equal the one given at
                // construction.
                if (license.deviceSerial != currentDeviceSerial) {
                    throw IllegalArgumentException("Wrong device serial")
                }

                val config = json.config
                Preconditions.checkNotNull(license.serverTimestampMs, "serverTimestamp should not be null")
                Preconditions.checkNotNull(license.expirationTimestampMs, "expirationTimestamp should not be null")
                // Latency is the current time from TimeProvider minus the license's server
                // timestamp, and it is stored in the result.
                val latency = currentTimeProvider.now() - license.serverTimestampMs!!

                Preconditions.checkNotNull(license.offerType, "offerType should not be null")
                val defaults = LicenseDefaults(license.offerType!!, config)
                val licenses = license.options
                // Factory defaults replace the options when they are missing or carry no streaming
                // value.
                val details = when {
                    licenses == null -> defaults.createOptions()
                    licenses.streaming == null -> defaults.createOptions()
                    else -> {
                        // Each option that is true sets its own bit, while null or false leaves it
                        // clear; adsDisplay, streaming and hq set to true give 1 + 256 + 2048 =
                        // 2305.
                        val filters = 0L
                                .addLong(licenses.adsDisplay, 1L)
                                .addLong(licenses.adsAudio, 2L)
                                .addLong(licenses.tooManyDevices, 4L)
                                .addLong(licenses.canSubscribe, 8L)
                                .addLong(licenses.showSubscriptionSection, 16L)
                                .addLong(licenses.canSubscribeFamily, 32L)
                                .addLong(licenses.preview, 64L)
                                .addLong(licenses.radio, 128L)
                                .addLong(licenses.streaming, 256L)
                                .addLong(licenses.offline, 512L)
                                .addLong(licenses.defaultDownloadOnNetwork, 1024L)
                                .addLong(licenses.hq, 2048L)
                                .addLong(licenses.lossless, 4096L)
                                .addLong(licenses.limitedOffline, 8192L)
                        // Each of the five download and streaming cases gets its own quality set;
                        // a missing audioQualities block falls back to factory defaults.
                        val audioQualityConfig = licenses.audioQualities?.let {
                            AudioQualityConfig(
                                    parseAudioQualities(it.mobileDownload),
                                    parseAudioQualities(it.mobileStreaming),
                                    parseAudioQualities(it.wifiDownload),
                                    parseAudioQualities(it.wifiStreaming),
                                    parseAudioQualities(it.connectedDeviceStreaming)
                            )
                        } ?: LicenseDefaults.createAudioQualities()
                        // The sound quality booleans are ORed into one set using each
                        // QualityLevel's value, with factory defaults when the block is absent.
                        val audioFormatConfig = licenses.soundQuality?.let {
                            AudioFormatConfig(FlagSet(0
                                    .addInt(it.low, AudioQuality.LOW.value)
                                    .addInt(it.standard, AudioQuality.STANDARD.value)
                                    .addInt(it.high, AudioQuality.HIGH.value)
                                    .addInt(it.lossless, AudioQuality.LOSSLESS.value)
                                    .addInt(it.reality, AudioQuality.REALITY.value)))
                        } ?: LicenseDefaults.createSoundQuality()
                        val licenseToken = licenses.licenseToken
                        // When radioSkips is missing, the offerType of the defaults object is used
                        // instead.
                        val radioSkips = licenses.radioSkips ?: defaults.offerType
                        // Only "ads" and "sub" are recognised; any other value, including null,
                        // maps to UNKNOWN.
                        val streamingGroup = when (licenses.streamingGroup) {
                            "ads" -> LicenseType.ADS
                            "sub" -> LicenseType.SUB
                            else -> LicenseType.UNKNOWN
                        }
                        // A null list becomes empty, and null or empty IDs are dropped.
                        val limitedOfflinePlaylistIds = licenses.limitedOfflinePlaylistIds.nonEmptyStrings()

                        LicenseDetails(filters, audioQualityConfig, audioFormatConfig, radioSkips, streamingGroup, licenseToken, limitedOfflinePlaylistIds)
                    }
                }

                return LicenseResult(license.serverTimestampMs, license.expirationTimestampMs!!, latency, details, license.offerType)
            } catch (e: IOException) {
                throw IllegalArgumentException(e)
            }

        }

        throw IllegalArgumentException("cannot find license in $tree")
    }

    /**
     * ORs together the values of the recognised names; ["low", "high", "foo"] gives LOW.value or
     * HIGH.value, and a null list gives a set with value 0.
     */
    private fun parseAudioQualities(list: List<String>?): FlagSet {
        var value = 0
        // Unknown quality names are skipped
        val qualities = list.orEmpty().asSequence().filterNotNull().mapNotNull {
            when (it) {
                "low" -> AudioQuality.LOW
                "standard" -> AudioQuality.STANDARD
                "high" -> AudioQuality.HIGH
                "lossless" -> AudioQuality.LOSSLESS
                "reality" -> AudioQuality.REALITY
                else -> null
            }
        }
        for (quality in qualities) {
            value = value or quality.value
        }
        return FlagSet(value)
    }

    /**
     * Sets the flag only for true; null counts as false.
     */
    private fun Long.addLong(boolean: Boolean?, flag: Long): Long = if (boolean == true) {
        this or flag
    } else {
        this
    }

    /**
     * Int form of addLong, used for the sound quality set.
     */
    private fun Int.addInt(boolean: Boolean?, flag: Int): Int = if (boolean == true) {
        this or flag
    } else {
        this
    }

    private fun Collection<String>?.nonEmptyStrings(): List<String> = orEmpty().filterNotNull().filter { it.isNotEmpty() }
}
