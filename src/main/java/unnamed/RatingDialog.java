package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlemex.radio.dialogkit.R;

/**
 * Rating prompt with a star animation above a message. Choosing the positive button hides this
 * dialog id for good through DialogPreferences.
 */
public class RatingDialog extends MaterialDialogBuilder {

    /**
     * Read only when RatingViewFactory inflates the layout, so setMessageRes must come before
     * that. Null keeps the layout's own text.
     */
    Integer messageResId = null;
    private final dwb dialogView;

    /**
     * The listener bound here hands each non-null composition to applyComposition, which finds the
     * animation view through createContentView.
     */
    public static final pv loadStarsAnimation(RatingDialog ratingDialog, Context context) {
        return pp.b(context, "stars.json").a((ps) new RatingCompositionListener<>(ratingDialog));
    }

    @Override
    public final View createContentView() {
        return (View) this.dialogView.a();
    }

    @Override
    public final MaterialDialogBuilder setPositiveButton(int textResId) {
        this.builder.setPositiveButton(textResId, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Unlike RedirectDialog, no checkbox is consulted: confirming always suppresses
                // the dialog id before the callback runs and the dialog is dismissed.
                Context context = createContentView().getContext();
                if (context != null) {
                    DialogPreferences.suppressDialog(context, dialogId);
                }
                MaterialDialogBuilder.DialogCallbacks dialogCallbacks = listener;
                if (dialogCallbacks != null) {
                    dialogCallbacks.onPositive(dialogId);
                }
                DialogKitDialog dialogKitDialog = dialog;
                if (dialogKitDialog != null) {
                    dialogKitDialog.dismiss();
                }
            }
        });
        return this;
    }


    @Override
    public final MaterialDialogBuilder setMessageRes(int messageRes) {
        this.messageResId = messageRes;
        return this;
    }

    public RatingDialog(Context context, String dialogId, MaterialDialogBuilder.DialogCallbacks dialogCallbacks) {
        dyd.b(context, "context");
        dyd.b(dialogId, "dialogId");
        super(context, dialogId, dialogCallbacks);

        // Inflates the rating layout lazily and starts loading the stars animation.
        final class RatingViewFactory extends dye implements dxu {
            @Override
            public final Object a() {
                // The animation load starts before inflation. applyComposition later reaches this
                // view through createContentView, not through a local reference.
                loadStarsAnimation(RatingDialog.this, context);
                View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_rating, null);
                Integer num = RatingDialog.this.messageResId;
                if (num != null) {
                    int intValue = num.intValue();
                    dyd.a(view, "view");
                    TextView textView = (TextView) view.findViewById(R.id.ratingMessageView);
                    dyd.a(textView, "view.ratingMessageView");
                    textView.setText(context.getString(intValue));
                }
                return view;
            }

            RatingViewFactory() {
                super(0);
            }
        }
        this.dialogView = dwc.a((dxu) new RatingViewFactory());
    }

    public static final void applyComposition(RatingDialog ratingDialog, po composition) {
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one; the delayed runnable runs there too.
        Handler handler = new Handler();
        View rootView = ratingDialog.createContentView().getRootView();
        dyd.a(rootView, "dialogView.rootView");
        ((LottieAnimationView) rootView.findViewById(R.id.animationLottieView)).setComposition(composition);
        // The animation view gets its composition first, and RatingAnimationRunnable acts on it
        // 350 ms later.
        handler.postDelayed(new RatingAnimationRunnable(ratingDialog, composition, handler), 350L);
    }
}
