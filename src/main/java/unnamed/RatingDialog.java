/*
 * Rating prompt whose content is a layout inflated on first access, with an optional message and a
 * star animation. Building the view posts a load of the stars asset; when it arrives,
 * applyComposition sets it and schedules playback 350 ms later. The positive button suppresses
 * future rating prompts through DialogPreferences, notifies the callbacks and dismisses.
 * setMessageRes must run before the view is first built, since the text is applied only at
 * inflation.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlemex.radio.dialogkit.R;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

public class RatingDialog extends MaterialDialogBuilder {

    /**
     * Null means no message; it is read once, when the layout is inflated.
     */
    Integer messageResId = null;
    /**
     * Lazy, so the layout is inflated and the animation load started only on the first
     * createContentView call; later calls reuse the same view.
     */
    private final Lazy dialogView;

    public static final LottieTask loadStarsAnimation(RatingDialog ratingDialog, Context context) {
        // Loads the stars.json asset asynchronously and passes the result to
        // RatingCompositionListener.
        return LottieCompositionFactory.fromAsset(context, "stars.json").addListener((LottieListener) new RatingCompositionListener<>(ratingDialog));
    }

    @Override
    public final View createContentView() {
        return (View) this.dialogView.getValue();
    }

    @Override
    public final MaterialDialogBuilder setPositiveButton(int textResId) {
        // Overrides the base button so that confirming also records, under this dialog id, that
        // the rating dialog should not be shown again.
        this.builder.setPositiveButton(textResId, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Context context = createContentView().getContext();
                if (context != null) {
                    DialogPreferences.suppressDialog(context, dialogId);
                }
                MaterialDialogBuilder.DialogCallbacks dialogCallbacks = listener;
                if (dialogCallbacks != null) {
                    dialogCallbacks.onPositive(dialogId);
                }
                AlertDialog dialogKitDialog = dialog;
                if (dialogKitDialog != null) {
                    dialogKitDialog.dismiss();
                }
            }
        });
        return this;
    }


    @Override
    public final MaterialDialogBuilder setMessageRes(int messageRes) {
        // Only stored here; it takes effect only if the view has not been inflated yet.
        this.messageResId = messageRes;
        return this;
    }

    public RatingDialog(Context context, String dialogId, MaterialDialogBuilder.DialogCallbacks dialogCallbacks) {
        super(context, dialogId, dialogCallbacks);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dialogId, "dialogId");

        // Inflates the rating layout lazily and starts loading the stars animation.
        final class RatingViewFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The animation load starts once this view is built: a cached animation may answer
                // at once, and applyComposition reaches this view through createContentView, not
                // through a local reference.
                new Handler().post(() -> loadStarsAnimation(RatingDialog.this, context));
                View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_rating, null);
                // When no message was set, the layout's own text stays unchanged.
                Integer num = RatingDialog.this.messageResId;
                if (num != null) {
                    int intValue = num.intValue();
                    Intrinsics.checkExpressionValueIsNotNull(view, "view");
                    TextView textView = (TextView) view.findViewById(R.id.ratingMessageView);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "view.ratingMessageView");
                    textView.setText(context.getString(intValue));
                }
                return view;
            }

            RatingViewFactory() {
                super(0);
            }
        }
        this.dialogView = LazyKt.lazy((Function0) new RatingViewFactory());
    }

    public static final void applyComposition(RatingDialog ratingDialog, LottieComposition composition) {
        Handler handler = new Handler();
        View rootView = ratingDialog.createContentView().getRootView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "dialogView.rootView");
        ((LottieAnimationView) rootView.findViewById(R.id.animationLottieView)).setComposition(composition);
        // Playback starts 350 ms after the composition is set, through RatingAnimationRunnable.
        handler.postDelayed(new RatingAnimationRunnable(ratingDialog, composition, handler), 350L);
    }
}
