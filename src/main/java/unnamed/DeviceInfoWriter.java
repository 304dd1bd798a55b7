/*
 * Writes the device description from ApiParams into a JSON object; the user auth and autologin
 * request bodies both call it.
 */
package unnamed;

import com.fasterxml.jackson.databind.node.ObjectNode;

public final class DeviceInfoWriter {
    public static final ObjectNode addDeviceInfo(ObjectNode objectNode, ApiParams apiParams) {
        // Mutates and returns the given node, so callers keep chaining put calls; the Play
        // Services flag is written as the string 1 or 0, not as a boolean.
        return objectNode.put("platform", apiParams.getPlatform()).put("custo_version_id", apiParams.getCustoVersionId()).put("custo_partner", apiParams.getCustoPartner()).put("model", apiParams.getModel()).put("device_name", apiParams.getDeviceName()).put("device_os", apiParams.getDeviceOs()).put("device_type", apiParams.getDeviceType()).put("google_play_services_availability", apiParams.isGooglePlayServicesAvailable() ? "1" : "0");
    }
}
