package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/**
 * Builds no entries; every call returns the shared EmptyList.INSTANCE value.
 */
public final class EmptyListProvider implements DeviceEntryProvider
{
    EmptyListProvider() {}

    @Override
    public final List<DeviceEntry> getDevices() {
        return (List) EmptyList.INSTANCE;
    }
}
