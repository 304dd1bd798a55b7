package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestManager} that creates {@link AppRequestBuilder}s and keeps {@link AppRequestOptions}.
 */
public final class AppRequestManager extends RequestManager {

    /**
     * Default Constructor for {@link RequestManager}
     *
     * @param glide A reference to {@link Glide}
     * @param lifecycle A reference to {@link Lifecycle}
     * @param treeNode A reference to {@link RequestManagerTreeNode}
     * @param context The application {@link Context}
     */
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context); }

    /**
     * @see #asBitmap()
     */
    public final AppRequestBuilder<Bitmap> bitmapRequests() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    /**
     * @see #asDrawable()
     */
    public final AppRequestBuilder<Drawable> drawableRequests() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * @see #load(Object)
     */
    public final AppRequestBuilder<Drawable> loadObject(Object object) {
        return (AppRequestBuilder<Drawable>) super.load(object);
    }

    /**
     * Creates an {@link AppRequestBuilder} for the given resource type.
     *
     * @param <ResourceType> The type of resource to decode.
     * @return A new request builder
     */
    @Override
    public final <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        // The casts in bitmapRequests, drawableRequests and loadObject hold because every builder
        // this manager hands out is created here.
        return new AppRequestBuilder<>(glide, this, resourceType, context);
    }

    @Override
    public final RequestBuilder<Drawable> load(Object model) {
        // Routes to loadObject, which calls super.load, so this override is not re-entered.
        return loadObject(model);
    }

    /**
     * Stores the options as {@link AppRequestOptions}, converting them when needed.
     *
     * @param requestOptions A {@link RequestOptions} to be applied
     */
    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        // Any other RequestOptions is copied into a new AppRequestOptions. The options stored here
        // are then always of that class.
        if (requestOptions instanceof AppRequestOptions) super.setRequestOptions(requestOptions);

        else super.setRequestOptions(new AppRequestOptions().withOptions(requestOptions));
    }
}
