/*
 * Writes a License as a JSON object holding the three timestamps, offerType and a nested options
 * object, or writes JSON null when the License is null. The options object holds the flags,
 * ltoken, radioSkips, the streamingGroup string, the limitedOfflinePlaylists array, one number per
 * audio quality set, and soundQuality. The key names match those that LicenseDeserializer reads.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseSerializer extends StdSerializer {
    public LicenseSerializer() {
        super(License.class);
    }

    /**
     * Writes a set as its bare flags int, so the set must be non-null.
     */
    private static void writeAudioQualitySet(JsonGenerator jsonGenerator, String fieldname, AudioQualitySet quality)
            throws IOException {
        jsonGenerator.writeNumberField(fieldname, quality.qualityFlags);
    }

    @Override
    public void serialize(Object value, JsonGenerator json, SerializerProvider serializer) throws IOException {
        License license = (License) value;

        if (json == null) kotlin.jvm.internal.Intrinsics.throwNpe();

        if (license != null) {
            json.writeStartObject();
            json.writeNumberField("serverTimestampMs", license.serverTimestampMs);
            json.writeNumberField("expirationTimestampMs", license.expirationTimestampMs);
            json.writeNumberField("deltaWithServerTimestampMs", license.deltaWithServerTimestampMs);
            json.writeNumberField("offerType", license.offerType);

            // options, its quality values and its playlist list are used without null checks, so
            // each must be non-null for serialization to complete.
            LicenseOptions options = license.options;

            json.writeObjectFieldStart("options");
            json.writeNumberField("flags", options.optionsFlags);
            json.writeStringField("ltoken", options.licenseToken);
            json.writeNumberField("radioSkips", options.radioSkips);
            String streamingGroup;
            // UNKNOWN is written as an empty string, which the deserializer's switch maps back to
            // UNKNOWN. A null group throws a NullPointerException at this switch.
            switch (options.streamingGroup) {
                case ADS:
                    streamingGroup = "ads";
                    break;
                case SUB:
                    streamingGroup = "sub";
                    break;
                case UNKNOWN:
                    streamingGroup = "";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            json.writeStringField("streamingGroup", streamingGroup);
            json.writeFieldName("limitedOfflinePlaylists");
            json.writeStartArray();
            for (String playlistId : options.limitedOfflinePlaylistsId) {
                json.writeString(playlistId);
            }
            json.writeEndArray();

            AudioQualities qualities = options.audioQualities;
            // Key order here differs from the AudioQualities field order; because the deserializer
            // looks keys up by name, the order does not matter.
            writeAudioQualitySet(json, "aq_connectedDeviceStreaming", qualities.connectedDeviceStreaming);
            writeAudioQualitySet(json, "aq_mobile_download", qualities.mobileDownload);
            writeAudioQualitySet(json, "aq_mobileStreaming", qualities.mobileStreaming);
            writeAudioQualitySet(json, "aq_wifiDownload", qualities.wifiDownload);
            writeAudioQualitySet(json, "aq_wifiStreaming", qualities.wifiStreaming);
            writeAudioQualitySet(json, "soundQuality", options.soundQuality.quality);

            // The first call closes options, and the second closes the License object.
            json.writeEndObject();
            json.writeEndObject();
        } else {
            json.writeNull();
        }
    }
}
