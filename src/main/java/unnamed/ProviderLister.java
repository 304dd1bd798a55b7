/*
 * Strategy that returns the content providers on the device as a list.
 */
package unnamed;

import android.content.pm.ProviderInfo;

import java.util.List;

public interface ProviderLister {
    List<ProviderInfo> getProviders();
}
