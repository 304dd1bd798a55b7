package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import androidx.core.app.ActivityManagerCompat;

/**
 * {@link AppGlideModule} that sets the default request options and registers the app's model loader.
 */
public final class CacheGlideModule extends AppGlideModule {

    /**
     * Apply custom Request Options
     *
     * @param context The application context
     * @param builder Builder for global application- triggered requests
     */
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        RequestOptions requestOptions;

        // ARGB_8888 and the cross-fade apply only on KitKat or later, with an ActivityManager
        // available and es.a false. Otherwise RGB_565 uses 2 bytes per pixel instead of 4, so a
        // 1000x1000 image needs about 2 MB instead of 4 MB.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && activityManager != null && !ActivityManagerCompat.isLowRamDevice(activityManager))
        { // Full-quality bitmaps and cross-fades only on devices that are not low on RAM
            builder.setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.withCrossFade());
            requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        }
        else
        {
            requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        }

        // Added after either branch, so no default request is decoded into a hardware bitmap.
        builder.setDefaultRequestOptions(requestOptions.disallowHardwareConfig());
    }

    /**
     * Registers the {@link com.bumptech.glide.load.model.ModelLoader} for {@link ImageSource} models.
     *
     * @param context The application context
     * @param glide   {@link Glide} instance
     * @param registry {@link Registry} to register the model-data pair
     */
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // append puts this loader after any already registered for the ImageSource to InputStream
        // pair.
        registry.append(StreamRequest.class, InputStream.class, new ImageModelLoader.Factory(context));
    }
    /**
     * Modules declared in the manifest are not parsed.
     *
     * @return True to parse manifest, False otherwise
     */
    @Override
    public final boolean isManifestParsingEnabled() {
        // Manifest GlideModules are skipped, so only this module's settings apply.
        return false;
    }
}
