/*
 * Glide model loader that turns a StreamRequest into a load plan for image bytes. It builds the
 * image URL once per request and size, and keeps it in a 200-entry model cache. From the bits of
 * the ImageOptions type, it assembles up to three fetchers in order: a local file, a stream, and
 * the remote loader. These are wrapped in one MultiFetcher. Factory supplies the remote GlideUrl
 * loader from Glide's registry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class ImageModelLoader implements ModelLoader<StreamRequest, InputStream> {
    private final ModelCache<StreamRequest, GlideUrl> cache;
    private final Context context;
    private final ModelLoader<GlideUrl, InputStream> loader;

    public static final class Factory implements ModelLoaderFactory<StreamRequest, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<StreamRequest, InputStream> build(MultiModelLoaderFactory factory) {
            // The remote GlideUrl-to-InputStream loader comes from the registry, so it is whatever
            // Glide has registered for URLs.
            return new ImageModelLoader(this.context, factory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }

    @Override
    public final LoadData<InputStream> buildLoadData(StreamRequest streamRequest, int width, int height, Options options) {
        boolean useStreamFetcher = false;
        if (streamRequest == null) {
            return null;
        }
        // IMAGE_OPTION has a default value, so options that lack it yield ImageOptions.DEFAULT.
        ImageOptions imageOptions = options.get(ImageOptionKeys.IMAGE_OPTION);
        // The cache is keyed only by request, width and height, which relies on the request's
        // equals and hashCode. Suffix and quality are not part of the key, so the first URL built
        // for a request at a size is reused for later calls with other options.
        GlideUrl glideUrl = this.cache.get(streamRequest, width, height);
        if (glideUrl == null) {
            ImageUrlBuilder instance = ImageUrlBuilder.getInstance();
            String suffix = imageOptions.suffix;
            int quality = imageOptions.quality;
            String buildUrl;
            switch (streamRequest.getStreamType()) {
                // Type 9 treats the key itself as the full URL.
                case 9:
                    buildUrl = streamRequest.getKey();
                    break;
                default:
                    switch (quality) {
                        case 1:
                            // Builds a square edge from height alone; note that buildUrlWithSize
                            // writes height before width in the path.
                            buildUrl = instance.buildUrlWithSize(streamRequest.getKey(), streamRequest.getStreamType(), suffix, 0, ImageUrlBuilder.pickSize(height, height));
                            break;
                        case 2:
                            int pickSize = ImageUrlBuilder.pickSize(width, width);
                            // Snaps the width to a bucket and scales height by the same ratio. For
                            // example, 300x150 snaps width to 340, height becomes 340*150/300 =
                            // 170, and the path ends 170x340.
                            buildUrl = instance.buildUrlWithSize(streamRequest.getKey(), streamRequest.getStreamType(), suffix, pickSize, (pickSize * height) / width);
                            break;
                        default:
                            // Every type except 6 gets a square size from
                            // ImageUrlBuilder.pickSize.
                            if (streamRequest.getStreamType() != 6) {
                                buildUrl = instance.buildUrl(streamRequest.getKey(), streamRequest.getStreamType(), width, height, suffix);
                                break;
                            }
                            String key = streamRequest.getKey();
                            if (TextUtils.isEmpty(key)) {
                                buildUrl = null;
                                break;
                            } else {
                                // Type 6 uses the two-dimension cover table instead. For example,
                                // 100x60 skips {84,56} and picks {126,84}, and the path segment
                                // becomes 84x126 (second entry first).
                                int[] pickSizes = ImageUrlBuilder.pickSizes(width, height);
                                buildUrl = instance.baseUrl + "misc/" + key + "/" + pickSizes[1] + "x" + pickSizes[0] + "-none-100-0-0.png";
                                break;
                            }
                    }
                    break;
            }
            // buildUrl and buildUrlWithSize return null for an empty key, which ends the load here
            // and caches nothing.
            if (TextUtils.isEmpty(buildUrl)) {
                return null;
            }
            glideUrl = new GlideUrl(buildUrl);
            this.cache.put(streamRequest, width, height, glideUrl);
        }
        List arrayList = new ArrayList(3);
        // Bit 4 enables the local-file fetcher, but only for type 0.
        if ((imageOptions.type & 4) == 4 && streamRequest.getStreamType() == 0) {
            arrayList.add(new LocalFileFetcher(this.context));
        }
        // Bit 2 enables the stream fetcher, for types 0, 3 and 4 only.
        if ((imageOptions.type & 2) == 2) {
            switch (streamRequest.getStreamType()) {
                case 0:
                case 3:
                case 4:
                    useStreamFetcher = true;
                    break;
                default:
                    break;
            }
        }
        if (useStreamFetcher) {
            arrayList.add(new StreamDataFetcher());
        }
        // Bit 1 adds the remote fetcher, provided the registry's loader returns load data for this
        // URL.
        if ((imageOptions.type & 1) == 1) {
            LoadData<InputStream> remoteLoadData = this.loader.buildLoadData(glideUrl, width, height, options);
            if (remoteLoadData != null) {
                arrayList.add(new RemoteDataFetcher(remoteLoadData));
            }
        }
        if (arrayList.size() == 0) {
            return null;
        }
        // The GlideUrl is the load's cache key, so the disk cache also sees the options through
        // ImageCacheKeyUpdater.
        return new LoadData<>(glideUrl, new MultiFetcher(arrayList, streamRequest, width, height));
    }

    /**
     * Accepts every StreamRequest; filtering happens in buildLoadData, which can return null.
     */
    @Override
    public final boolean handles(StreamRequest streamRequest) {
        return true;
    }

    public ImageModelLoader(Context context, ModelLoader<GlideUrl, InputStream> modelLoader) {
        this.cache = new ModelCache<>(200L);
        this.context = context;
        this.loader = modelLoader;
    }
}
