/*
 * View model that only exposes the consent repository. Its nested factory builds it with the
 * repository given at construction, whatever class is requested.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentViewModel extends ViewModel {
    public final ConsentDataRepository repository;

    public ConsentViewModel(ConsentDataRepository consentDataRepository) {
        Intrinsics.checkParameterIsNotNull(consentDataRepository, "consentDataRepository");
        this.repository = consentDataRepository;
    }

    public static final class ConsentViewModelFactory implements ViewModelProvider.Factory {
        private final ConsentDataRepository repository;

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
            // Each call makes a new view model sharing the one repository. The cast to T is
            // unchecked, so a request for another class fails only where the result is used.
            return (T) new ConsentViewModel(repository);
        }

        public ConsentViewModelFactory(ConsentDataRepository consentDataRepository) {
            Intrinsics.checkParameterIsNotNull(consentDataRepository, "consentDataRepository");
            this.repository = consentDataRepository;
        }
    }
}
