package unnamed;

public final class ConsentViewModel extends kz {
    public final ConsentDataRepository repository;

    public ConsentViewModel(ConsentDataRepository consentDataRepository) {
        dyd.b(consentDataRepository, "consentDataRepository");
        this.repository = consentDataRepository;
    }

    /**
     * Ignores modelClass and always builds a ConsentViewModel. Asking it for any other class gives
     * a cast failure where the result is used.
     */
    public static final class ConsentViewModelFactory implements la.b {
        private final ConsentDataRepository repository;

        @Override
        public final <T extends kz> T a(Class<T> modelClass) {
            dyd.b(modelClass, "modelClass");
            return (T) new ConsentViewModel(repository);
        }

        public ConsentViewModelFactory(ConsentDataRepository consentDataRepository) {
            dyd.b(consentDataRepository, "consentDataRepository");
            this.repository = consentDataRepository;
        }
    }
}
