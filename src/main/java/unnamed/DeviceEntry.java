/*
 * Abstract device entry whose three accessors Jackson serializes under the JSON keys type, name
 * and device_type.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class DeviceEntry {

    public DeviceEntry() {
    }

    @JsonProperty("type")
    public abstract String directionOfCommunication();

    @JsonProperty("name")
    public abstract String deviceName();

    @JsonProperty("device_type")
    public abstract String deviceType();
}
