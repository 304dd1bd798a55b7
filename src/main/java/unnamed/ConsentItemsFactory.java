/*
 * Dagger factory that builds the consent screen's view-model factory. It reads the saved consent
 * from the repository and derives one on/off state per category. Each state is paired with a title
 * and description from a string-array resource, giving three ConsentDataItem entries in template
 * order. The list and the repository are handed to ConsentItemsViewModelFactory.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentItemsFactory implements Factory {
    private final ConsentModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConsentDataRepository> repositoryProvider;

    public ConsentItemsFactory(ConsentModule module, Provider<Context> contextProvider, Provider<ConsentDataRepository> repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        ConsentDataRepository repository = repositoryProvider.get();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(repository, "consentDataRepository");
        ConsentDataItem.ConsentDataItemTemplates templates = new ConsentDataItem.ConsentDataItemTemplates();
        ConsentData consentData = repository.getConsentData();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(consentData, "consentData");
        List items = (List) new ArrayList<ConsentDataItem>();
        // States by position: the first category is always on. Statistics and targeted ads are on
        // only when consent was given and that category is allowed. For example, consented=false
        // with both allowed still gives [true, false, false].
        List consentStates = CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.valueOf(consentData.consented && consentData.isStatisticsAllowed), Boolean.valueOf(consentData.consented && consentData.isTargetedAdsAllowed)});
        int i = 0;
        for (Number templateResId : templates.arrayResIds) {
            int intValue = templateResId.intValue();
            // Each array must hold at least two strings, title then description; a shorter one
            // throws ArrayIndexOutOfBoundsException.
            String[] stringArray = context.getResources().getStringArray(intValue);
            String title = stringArray[0];
            Intrinsics.checkExpressionValueIsNotNull(title, "array[0]");
            String description = stringArray[1];
            Intrinsics.checkExpressionValueIsNotNull(description, "array[1]");
            // The counter i indexes defaultValues and consentStates in step with arrayResIds, so
            // all three lists must keep the same length and order.
            boolean isSwitchEnabled = templates.defaultValues.get(i).booleanValue();
            boolean switchOn = (Boolean) consentStates.get(i);
            items.add(new ConsentDataItem(title, description, isSwitchEnabled, switchOn));
            i++;
        }
        return (ConsentItemsViewModel.ConsentItemsViewModelFactory) dagger.internal.Preconditions.checkNotNull(new ConsentItemsViewModel.ConsentItemsViewModelFactory(repository, items), "Cannot return null from a non-@Nullable @Provides method");
    }
}
