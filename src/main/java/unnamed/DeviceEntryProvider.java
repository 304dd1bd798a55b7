/*
 * Interface that returns the current list of DeviceEntry objects.
 */
package unnamed;

import java.util.List;

public interface DeviceEntryProvider {

    List<DeviceEntry> getDevices();
}
