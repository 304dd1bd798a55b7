/*
 * Creates the app's Glide request manager and a drawable request preset. The preset shows a
 * placeholder while loading and on error, and crops to rounded corners.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.garlemex.uikit.image_loading.R;

public final class GlideHelper {
    public static final AppRequestManager createGlide(Context context) {
        return (AppRequestManager)Glide.with(context);
    }

    public static final AppRequestBuilder<Drawable> buildPlaceholderRequest(AppRequestManager request, Context context) {
        // The corner radius is read in pixels from a dimension resource, so it follows screen
        // density.
        RoundCropTransformation transformation = RoundCropTransformation.create(context.getResources().getDimensionPixelSize(R.dimen.item_corner_radius), ModifierKey.MODIFIER);
        return request.drawableRequests().withOptions((new AppRequestOptions()).withPlaceholder(R.drawable.placeholder_media).withError(R.drawable.placeholder_media).withTransformation(transformation).withMessage(3, "-000000-80-0-0.jpg"));
    }
}
