/*
 * Static helpers that put icons and images on Android views, each first rejecting a null view.
 * setStartDrawable replaces only the left compound drawable, and setButtonStartIcon sets a left
 * icon by resource id. loadImageUrl starts an asynchronous image load through GlideHelper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ViewExtensionsKt {
// sets the left compound drawable, or clears it when the resource id is 0
public static void setStartDrawable(TextView view, int startDrawable) {
    Intrinsics.checkNotNullParameter(view, "receiver$0");
    // The array order is left, top, right, bottom; indexes 1 to 3 are reused below so the other
    // three sides are kept.
    Drawable[] drawables = view.getCompoundDrawables();

    Drawable startImage;
    if (startDrawable == 0) {
        startImage = null;
    } else {
        Context context = view.getContext();
        startImage = ContextCompat.getDrawable(context, startDrawable);
    }

    // With intrinsic bounds, each drawable is sized to its own natural width and height.
    view.setCompoundDrawablesWithIntrinsicBounds(startImage,
                                                 drawables[1],
                                                 drawables[2],
                                                 drawables[3]
    );
}

// handles drawable for ImageView directly
public static void setImageResourceId(ImageView view, int id) {
    Intrinsics.checkNotNullParameter(view, "receiver$0");
    view.setImageResource(id);
}

public static void setButtonStartIcon(AppCompatButton view, int iconId) {
    Intrinsics.checkNotNullParameter(view, "receiver$0");
    // Unlike setStartDrawable, this clears top, right and bottom, because 0 means no drawable.
    view.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
}

public static void loadImageUrl(ImageView view, String url /*is optional*/) {
    Intrinsics.checkNotNullParameter(view, "receiver$0");
    // A null URL returns early and leaves whatever image the view already shows.
    if (url == null) {return;}
    GlideHelper.buildPlaceholderRequest(GlideHelper.createGlide(view.getContext()),
                                        view.getContext()
    )
            .load(DeezerImage.create(url, 0))
            .into(view);
}

}
