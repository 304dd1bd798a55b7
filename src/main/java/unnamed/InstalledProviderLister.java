/*
 * Collects content provider entries by asking the package manager for every installed package with
 * its providers included. Packages are walked as a lazy sequence, and each is mapped to an
 * iterable of its providers. The results are flattened into one list with null entries dropped,
 * and any null step falls back to an empty list.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Lists all the providers by listing all the installed packages
 */
final class InstalledProviderLister implements ProviderLister {
    private final PackageManager packageManager;

    public InstalledProviderLister(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public final List<ProviderInfo> getProviders() {
        // GET_PROVIDERS is needed for PackageInfo.providers to be filled; without it each package
        // would yield no providers.
        List<PackageInfo> packInfos = this.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);
        List list;
        if (packInfos != null) {
            Sequence packSequence = SequencesKt.filterNotNull(CollectionsKt.asSequence((Iterable) packInfos));
            if (packSequence != null) {
                Sequence providerArrays = SequencesKt.map(packSequence, ProviderInfoMapper.INSTANCE);
                // Null ProviderInfo entries inside a package's array are removed after flattening,
                // as null packages are removed before mapping.
                Sequence providers = SequencesKt.filterNotNull(SequencesKt.flattenSequenceOfIterable(providerArrays));
                if (providers != null) {
                    list = SequencesKt.toList(providers);
                    if (list != null) {
                        return list;
                    }
                }
            }
        }
        list = (List) EmptyList.INSTANCE;
        return list;
    }

    static final class ProviderInfoMapper implements Function1 {
        public static final ProviderInfoMapper INSTANCE = new ProviderInfoMapper();

        @Override
        public final Object invoke(Object value) {
            Iterable result;
            PackageInfo pack = (PackageInfo) value;
            ProviderInfo[] providers = pack.providers;
            // A package with no providers has a null array; it is treated like an empty one and
            // mapped to the shared empty list.
            if (providers == null) {
                providers = new ProviderInfo[0];
            }

            if (providers.length == 0) {
                result = (List) EmptyList.INSTANCE;
            } else {
                result = ArraysKt.asIterable(providers);
            }
            return result;
        }

        ProviderInfoMapper() {
        }
    }
}
