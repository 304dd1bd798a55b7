/*
 * Gives access to the rating dialog's usage preferences, builds the store intent and assembles the
 * rating dialog with its three buttons. DialogPreferences reads the launch counters from prefs to
 * decide whether the dialog may show.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.garlemex.radio.dialogkit.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class RatingHelper {
    public final SharedPreferences prefs;

    /**
     * The date formatter is created on first access, once per helper.
     */
    public final Lazy formatter;

    public static Intent createMarketIntent() {
        return new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.radio"));
    }

    public static MaterialDialogBuilder createRatingDialog(Context context, MaterialDialogBuilder.DialogCallbacks dialogCallbacks) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The dialog id is the rating type's name, the same id DialogPreferences checks before
        // applying its launch rules.
        MaterialDialogBuilder dialogBuilder = new RatingDialog(context, DialogType.RATING_APP.name(), dialogCallbacks).setMessageRes(R.string.dz_ratetheappmodal_text_supportrateweimprovetheapp_radio);
        int dz_ratetheappmodal_action_later_radio = R.string.dz_ratetheappmodal_action_later_radio;
        // The neutral button is set directly on the underlying builder. setPositiveButton then
        // installs RatingDialog's override, which suppresses future prompts.
        dialogBuilder.builder.setNeutralButton(dz_ratetheappmodal_action_later_radio, (DialogInterface.OnClickListener) new NeutralClickListener(dialogBuilder));
        return dialogBuilder.setPositiveButton(R.string.dz_ratetheappmodal_action_ratenow_radio).setNegativeButton(R.string.dz_ratetheappmodal_action_nothanks_radio);
    }

    public RatingHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Separate from the DialogPreferences file, though both names derive from the package
        // name.
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_rating_dialog", 0);
        this.formatter = LazyKt.lazy((Function0) DateFormatFactory.INSTANCE);
    }
}
