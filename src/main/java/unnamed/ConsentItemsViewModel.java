/*
 * View model that holds the consent repository and the mutable list of consent items. Switches are
 * toggled through setItemSwitch, which edits the items in place. The nested factory hands the same
 * repository and list to every view model it creates, so a toggle made through one is seen through
 * the others.
 */
package unnamed;

import java.util.List;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentItemsViewModel extends ViewModel {
    public final ConsentDataRepository repository;
    public final List<ConsentDataItem> items;

    public ConsentItemsViewModel(ConsentDataRepository consentDataRepository, List<ConsentDataItem> consentDataItems) {
        Intrinsics.checkParameterIsNotNull(consentDataRepository, "consentDataRepository");
        Intrinsics.checkParameterIsNotNull(consentDataItems, "consentDataItems");
        this.repository = consentDataRepository;
        this.items = consentDataItems;
    }

    public final void setItemSwitch(int position, boolean switchOn) {
        // position must be within the list, or get throws IndexOutOfBoundsException.
        ConsentDataItem item = items.get(position);
        if (item != null) {
            item.switchOn = switchOn;
        }
    }

    public static final class ConsentItemsViewModelFactory implements ViewModelProvider.Factory {
        private final ConsentDataRepository repository;
        private final List<ConsentDataItem> items;

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // modelClass is only null-checked and this type is always returned. The cast to T is
            // unchecked, so asking for another class fails only where the caller uses the result.
            return (T) new ConsentItemsViewModel(repository, items);
        }

        public ConsentItemsViewModelFactory(ConsentDataRepository consentDataRepository, List<ConsentDataItem> consentDataItems) {
            Intrinsics.checkParameterIsNotNull(consentDataRepository, "consentDataRepository");
            Intrinsics.checkParameterIsNotNull(consentDataItems, "consentDataItems");
            this.repository = consentDataRepository;
            this.items = consentDataItems;
        }
    }
}
