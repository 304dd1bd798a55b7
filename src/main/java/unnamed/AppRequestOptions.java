package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * {@link RequestOptions} whose chained calls return {@link AppRequestOptions}.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each override forwards to a with* method, which calls super and not the override, so there
     * is no recursion. A chain started from a RequestOptions reference still returns this class at
     * runtime.
     */
    @Override
    public final RequestOptions apply(BaseRequestOptions<?> requestOptions) {
        return withOptions(requestOptions);
    }

    @Override
    public final RequestOptions error(int errorId) {
        return withError(errorId);
    }

    @Override
    public final RequestOptions placeholder(int placeholderId) {
        return withPlaceholder(placeholderId);
    }

    @Override
    public final RequestOptions transform(Transformation transformation) {
        return withTransformation(transformation);
    }

    /**
     * Returns new {@link AppRequestOptions} carrying the given image option.
     *
     * @param code Code of the image option
     * @param message Text of the image option
     * @return Options with the image option set
     */
    public static AppRequestOptions of(int code, String message) {
        return new AppRequestOptions().withMessage(code, message);
    }

    /**
     * Sets the image option, on a copy while auto-cloning is enabled.
     *
     * @param code Code of the image option
     * @param message Text of the image option
     * @return The options that carry the image option
     */
    public final AppRequestOptions withMessage(int code, String message) {
        AppRequestOptions options;
        // While auto-cloning is on, the change goes to a copy and this object is left unchanged.
        // The loop ends at the first copy that reports auto-clone disabled.
        for (options = this; options.isAutoCloneEnabled(); options = (AppRequestOptions) options.cloneSuper()) { }

        // Setting the key again replaces the earlier ImageOptions.
        options.set(ImageOptionKeys.IMAGE_OPTION, new ImageOptions(code, message));
        return options;
    }
    /**
     * @see #placeholder(int)
     */
    public final AppRequestOptions withPlaceholder(int placeholderId) {
        // The cast holds only if super returns this object or a copy of it with the same runtime
        // class.
        return (AppRequestOptions) super.placeholder(placeholderId);
    }

    /**
     * @see #error(int)
     */
    public final AppRequestOptions withError(int errorId) {
        return (AppRequestOptions) super.error(errorId);
    }

    /**
     * @see #transform(Transformation)
     */
    public final AppRequestOptions withTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }
    /**
     * @see #apply(RequestOptions)
     */
    public final AppRequestOptions withOptions(BaseRequestOptions<?> requestOptions) {
        return (AppRequestOptions) super.apply(requestOptions);
    }

    private RequestOptions cloneSuper() {
        // The clone keeps the runtime class, so the loop in withMessage can cast it back to
        // AppRequestOptions.
        return super.clone();
    }
}
