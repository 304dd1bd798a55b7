/*
 * Emits once, with whether the stored preference says the redirect dialog should be shown. The
 * emission happens synchronously on whichever thread subscribes, since this class applies no
 * scheduler.
 */
package unnamed;

import android.content.Context;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

final class RedirectDialogCheck implements SingleOnSubscribe<Boolean> {
    final Context context;

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        Intrinsics.checkNotNullExpressionValue(context, "context");
        emitter.onSuccess(Boolean.valueOf(DialogPreferences.shouldShowDialog(context, DialogId.REDIRECT_DEEZER_DIALOG.name())));
    }

    RedirectDialogCheck(Context context) {
        this.context = context;
    }
}
