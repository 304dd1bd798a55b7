/*
 * Holds one consent category shown to the user: a title, a description, whether its switch can be
 * toggled and whether it is on. Equality and hashing cover all four fields, so two items are equal
 * only when their switch states match too. The nested templates pair three string-array resources
 * with matching flags that ConsentItemsFactory reads by position.
 */
package unnamed;

import com.garlemex.radio.R;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentDataItem {

    public final String title;

    public final String description;
    public final boolean isSwitchEnabled;
    /**
     * This is the only mutable field, and ConsentItemsViewModel.setItemSwitch changes it. Because
     * equals and hashCode depend on it, an item toggled while stored in a hash-based set may no
     * longer be found there.
     */
    public boolean switchOn;

    public ConsentDataItem(String title, String description, boolean isSwitchEnabled, boolean switchOn) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.title = title;
        this.description = description;
        this.isSwitchEnabled = isSwitchEnabled;
        this.switchOn = switchOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConsentDataItem) {
            ConsentDataItem consentDataItem = (ConsentDataItem) obj;
            if (Intrinsics.areEqual((Object) this.title, (Object) consentDataItem.title) && Intrinsics.areEqual((Object) this.description, (Object) consentDataItem.description) && this.isSwitchEnabled == consentDataItem.isSwitchEnabled && this.switchOn == consentDataItem.switchOn) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        // Combines the fields with the usual 31 multiplier, and booleans count as 1 or 0. For
        // example, with both flags true the result is ((h(title)*31 + h(description))*31 + 1)*31 +
        // 1.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        if (description != null) {
            i = description.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        int i3 = this.isSwitchEnabled ? 1 : 0;
        int i5 = (i2 + i3) * 31;
        int i6 = this.switchOn ? 1 : 0;
        return i5 + i6;
    }

    @Override
    public final String toString() {
        return "ConsentDataItem(title=" + this.title + ", description=" + this.description + ", isSwitchEnabled=" + this.isSwitchEnabled + ", switchOn=" + this.switchOn + ")";
    }

    public static final class ConsentDataItemTemplates {
        public final List<Integer> arrayResIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf((int) R.array.dz_trackingconsent_necessary_mobile), Integer.valueOf((int) R.array.dz_trackingconsent_statistics_mobile), Integer.valueOf((int) R.array.dz_trackingconsent_ads_mobile)});
        /**
         * Aligned by index with arrayResIds: the first entry gets false and the other two true.
         * ConsentItemsFactory uses these values as isSwitchEnabled.
         */
        public final List<Boolean> defaultValues = CollectionsKt.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE, Boolean.TRUE});
    }
}
