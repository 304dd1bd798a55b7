/*
 * Builds a License from a JSON object by first reading the whole input into a tree and then
 * pulling fields out by name. The top-level timestamps are required and offerType defaults to 0.
 * When options is absent or null, LicenseOptionsFactory makes a default LicenseOptions from the
 * offer type. Otherwise each options field is read, the streamingGroup string is mapped to the
 * enum, and the limitedOfflinePlaylists array goes through readLimitedOfflinePlaylists. The key
 * names match the ones LicenseSerializer writes.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseDeserializer extends StdDeserializer {
    public LicenseDeserializer() {
        super(License.class);
    }

    /**
     * Returns the limitedOfflinePlaylists entries as a list of strings. Each of these gives an
     * empty list: a missing or JSON-null field, a read that throws, or a read that yields null. A
     * caught Throwable is dropped without being reported.
     */
    private static List<String> readLimitedOfflinePlaylists(JsonNode node, ObjectCodec codec) {
        JsonNode limitedOfflinePlaylistsNode = node.get("limitedOfflinePlaylists");

        if (limitedOfflinePlaylistsNode != null) {
            if (limitedOfflinePlaylistsNode.isNull())
                limitedOfflinePlaylistsNode = null;
            if (limitedOfflinePlaylistsNode != null) {
                Result result;
                try {
                    // Re-parses the subtree through the codec so Jackson converts the array to
                    // String[]; for example, ["a","b"] becomes a two-element array.
                    String[] values = codec.readValue(limitedOfflinePlaylistsNode.traverse(), String[].class);
                    result = new Result.Success<>(values);
                } catch (Throwable error) {
                    result = new Result.Failure<>(error);
                }

                // A failed read falls back to an empty array
                Object limitedPlaylistsValue = new String[0];
                if (result instanceof Result.Success) {
                    limitedPlaylistsValue = ((Result.Success) result).value;
                } else if (!(result instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                String[] limitedPlaylistsArray = (String[]) limitedPlaylistsValue;

                if (limitedPlaylistsArray != null)
                    return ArraysKt.asList(limitedPlaylistsArray);
            }
        }

        return EmptyList.INSTANCE;
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        // A null parser raises a NullPointerException here, before any reading takes place.
        if (p == null) kotlin.jvm.internal.Intrinsics.throwNpe();
        // Reading the whole value as a tree lets fields be looked up by name in any order.
        JsonNode root = p.readValueAsTree();

        JsonNode offerTypeNode = root.get("offerType");
        int offerType;
        // A missing or null offerType falls back to 0; asInt(0) also returns 0 for a value that
        // does not convert to a number.
        if (offerTypeNode != null && !offerTypeNode.isNull())
            offerType = offerTypeNode.asInt(0);
        else
            offerType = 0;

        long serverTimestampMs = JsonNodesKt.getRequiredLong(root, "serverTimestampMs");
        long expirationTimestampMs = JsonNodesKt.getRequiredLong(root, "expirationTimestampMs");
        long deltaWithServerTimestampMs = JsonNodesKt.getRequiredLong(root, "deltaWithServerTimestampMs");

        LicenseOptions options;
        JsonNode optionsNode = root.get("options");
        ObjectCodec codec = p.getCodec();
        // With no options object, the defaults come from LicenseOptionsFactory, keyed on the offer
        // type; an offerType of 1 or 3 takes the factory's first branch.
        if (optionsNode == null || optionsNode.isNull()) {
            options = new LicenseOptionsFactory(offerType, new GatewayLicenseJsonConfig(false)).createOptions();
        }
        else {
            long optionsFlags = JsonNodesKt.getRequiredLong(optionsNode, "flags");
            JsonNode licenseTokenNode = optionsNode.get("ltoken");
            // ltoken stays null when it is absent or JSON null, and textValue yields null for a
            // non-text node.
            String licenseToken = null;
            if (licenseTokenNode != null && !licenseTokenNode.isNull())
                licenseToken = licenseTokenNode.textValue();

            int radioSkips = JsonNodesKt.getRequiredInt(optionsNode, "radioSkips");
            String streamingGroupString = JsonNodesKt.getStringOrEmpty(optionsNode, "streamingGroup");
            // Only the exact strings sub and ads are recognized; any other value leaves UNKNOWN,
            // and that includes the empty string the serializer writes for UNKNOWN.
            StreamingGroup streamingGroup = StreamingGroup.UNKNOWN;
            switch (streamingGroupString) {
                case "sub":
                    streamingGroup = StreamingGroup.SUB;
                    break;
                case "ads":
                    streamingGroup = StreamingGroup.ADS;
                    break;
            }
            List<String> limitedPlaylists = readLimitedOfflinePlaylists(optionsNode, codec);

            // Arguments follow the AudioQualities constructor order (mobile download, mobile
            // streaming, wifi download, wifi streaming, connected device), not the order in which
            // the serializer writes the keys. aq_mobile_download uses an underscore where the
            // other keys use camel case.
            AudioQualities audioQualities = new AudioQualities(
                    new AudioQualitySet(JsonNodesKt.getIntOrZero(optionsNode, "aq_mobile_download")),
                    new AudioQualitySet(JsonNodesKt.getIntOrZero(optionsNode, "aq_mobileStreaming")),
                    new AudioQualitySet(JsonNodesKt.getIntOrZero(optionsNode, "aq_wifiDownload")),
                    new AudioQualitySet(JsonNodesKt.getIntOrZero(optionsNode, "aq_wifiStreaming")),
                    new AudioQualitySet(JsonNodesKt.getIntOrZero(optionsNode, "aq_connectedDeviceStreaming")));
            // soundQuality is a single flags int, wrapped in its own AudioQualitySet.
            SoundQuality soundQuality = new SoundQuality(
                    new AudioQualitySet(JsonNodesKt.getIntOrZero(optionsNode, "soundQuality")));

            options = new LicenseOptions(
                    optionsFlags,
                    audioQualities,
                    soundQuality,
                    radioSkips,
                    streamingGroup,
                    licenseToken,
                    limitedPlaylists);
        }

        return new License(
                serverTimestampMs,
                expirationTimestampMs,
                deltaWithServerTimestampMs,
                options,
                offerType
        );
    }
}
