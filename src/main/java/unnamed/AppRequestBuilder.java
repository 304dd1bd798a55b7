package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * {@link RequestBuilder} whose chained calls return {@link AppRequestBuilder}.
 *
 * @param <TranscodeType> The type of resource to be decoded
 */
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Default Constructor for {@link RequestBuilder}.
     *
     * @param glide A reference to {@link Glide}
     * @param requestManager Associated {@link RequestManager}
     * @param transcodeClass Class of the resource type
     * @param context The application {@link Context}
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @see #apply(RequestOptions)
     */
    public final AppRequestBuilder<TranscodeType> withOptions(BaseRequestOptions<?> requestOptions) {
        // The casts assume super returns this builder or a copy of the same class.
        // AppRequestManager.as creates every builder as this class.
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * @see #listener(RequestListener)
     */
    public final AppRequestBuilder<TranscodeType> withListener(RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * @see #load(Object)
     */
    public final AppRequestBuilder<TranscodeType> withModel(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * @see #load(Integer)
     */
    public final AppRequestBuilder<TranscodeType> withModelId(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * These overrides forward to with* methods, which call super. Any chain through the base type
     * therefore returns this class without recursing back into these overrides.
     */
    @Override
    public final RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> expected) {
        return withOptions(expected);
    }

    @Override
    public final RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return withListener(listener);
    }

    @Override
    public final RequestBuilder<TranscodeType> load(Object model) {
        return withModel(model);
    }

    /**
     * Needs its own override because an Integer argument binds to load(Integer), not load(Object).
     */
    @Override
    public final RequestBuilder<TranscodeType> load(Integer resourceId) {
        return withModelId(resourceId);
    }
}
