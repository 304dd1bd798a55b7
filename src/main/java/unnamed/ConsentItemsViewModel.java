package unnamed;

import java.util.List;

public final class ConsentItemsViewModel extends kz {
    public final ConsentDataRepository repository;
    /**
     * Kept by reference, not copied, so setItemSwitch changes the same items the factory holds.
     */
    public final List<ConsentDataItem> items;

    public ConsentItemsViewModel(ConsentDataRepository consentDataRepository, List<ConsentDataItem> consentDataItems) {
        dyd.b(consentDataRepository, "consentDataRepository");
        dyd.b(consentDataItems, "consentDataItems");
        this.repository = consentDataRepository;
        this.items = consentDataItems;
    }

    public final void setItemSwitch(int position, boolean switchOn) {
        // position must be within the list, or get() throws; null entries are skipped.
        ConsentDataItem item = items.get(position);
        if (item != null) {
            item.switchOn = switchOn;
        }
    }

    /**
     * Every model it creates shares one items list, and modelClass is not consulted.
     */
    public static final class ConsentItemsViewModelFactory implements la.b {
        private final ConsentDataRepository repository;
        private final List<ConsentDataItem> items;

        @Override
        public final <T extends kz> T a(Class<T> modelClass) {
            dyd.b(modelClass, "modelClass");
            return (T) new ConsentItemsViewModel(repository, items);
        }

        public ConsentItemsViewModelFactory(ConsentDataRepository consentDataRepository, List<ConsentDataItem> consentDataItems) {
            dyd.b(consentDataRepository, "consentDataRepository");
            dyd.b(consentDataItems, "consentDataItems");
            this.repository = consentDataRepository;
            this.items = consentDataItems;
        }
    }
}
