package unnamed;

import java.util.List;

/**
 * Builds no entries; every call returns the shared dxg.a value.
 */
public final class EmptyListProvider implements DeviceEntryProvider
{
    EmptyListProvider() {}

    @Override
    public final List<DeviceEntry> getDevices() {
        return (List) dxg.a;
    }
}
