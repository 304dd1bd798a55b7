/*
 * Glide bitmap transformation that scales the source to cover the output size, centres it, and
 * paints it through a shader into a circle when radius is -1, otherwise into a rounded rectangle.
 * Instances come only from create, which fixes margin and extraIndex at 0 and sets no border
 * paint. equals, hashCode and updateDiskCacheKey all cover radius, margin, extraIndex and
 * cropConfig, so Glide's memory and disk caches treat transformations with equal values as the
 * same.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Center-crops a {@link Bitmap} and draws it as a circle or a rounded rectangle.
 */
public final class RoundCropTransformation extends BitmapTransformation {
    /**
     * Fixed prefix that keeps this transformation's disk cache keys apart from those of other
     * transformations.
     */
    private static final byte[] CACHE_KEY_BYTES = "deezer.transformation.roundAndCrop".getBytes(CHARSET);

    /**
     * Each thread gets its own Paint because transform sets a new shader on it for every call; a
     * single shared Paint could be changed by another thread mid-draw.
     */
    private final ThreadLocal<Paint> threadPaint = new ThreadLocal<Paint>() {
        @Override
        protected Paint initialValue() {
            return new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    };

    private final ModifierKey cropConfig;

    private final int radius;
    private final int margin;
    private final int extraIndex;
    private final Paint borderPaint;

    private RoundCropTransformation(int radius, ModifierKey cropConfig) {
        super();
        this.cropConfig = cropConfig;
        this.radius = radius;
        this.margin = 0;
        this.extraIndex = 0;
        this.borderPaint = null;
    }


    public static RoundCropTransformation create(final int radius, ModifierKey cropConfig) {
        return new RoundCropTransformation(radius, cropConfig);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        final int width = outWidth;
        final int height = outHeight;

        // The output always has the requested size; it is taken from the pool so a recycled bitmap
        // can be reused.
        final Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        final int cornerRadius = radius;
        if (source == null) {
            return null;
        }

        final Canvas canvas = new Canvas(result);
        final Matrix matrix = new Matrix();
        final int innerWidth = width - margin * 2;
        final int innerHeight = height - margin * 2;
        float scale;
        float dx;
        float dy;
        // Compares aspect ratios by cross-multiplying instead of dividing. With margin 0, a
        // 200x100 source into 100x100 gives 20000 > 10000, so the height is matched: scale =
        // 100/100 = 1.0, dx = (100 - 200) * 0.5 = -50 and dy = 0, trimming 50 px from each side.
        if (source.getWidth() * height > source.getHeight() * innerWidth) {
            scale = (float) innerHeight / source.getHeight();
            dx = (innerWidth - source.getWidth() * scale) * 0.5F + margin;
            dy = margin;
        } else {
            // A 100x200 source into 100x100 matches the width instead: scale 1.0, dx 0, dy = (100
            // - 200) * 0.5 = -50.
            scale = (float) innerWidth / source.getWidth();
            dx = margin;
            dy = (innerHeight - source.getHeight() * scale) * 0.5F + margin;
        }
        matrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating toward zero, so -50 becomes -49.
        matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));

        // CLAMP repeats the edge pixels wherever the shape reaches past the scaled image.
        final BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        final Paint paint = threadPaint.get();
        paint.setFilterBitmap(true);
        paint.setShader(shader);

        // A radius of -1 draws a circle
        if (cornerRadius == -1) {
            // The centre uses integer halves of the canvas width and height, and the radius uses
            // half the width; a 100x100 output gives centre (50, 50) and radius 50, and for a
            // non-square output the circle is sized by width alone.
            canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, canvas.getWidth() / 2 - margin, paint);
        } else {
            final RectF rect = new RectF(margin, margin, canvas.getWidth() - margin, canvas.getHeight() - margin);
            canvas.drawRoundRect(rect, cornerRadius - margin, cornerRadius - margin, paint);
        }

        if (borderPaint != null) {
            if (cornerRadius == -1) {
                canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, canvas.getWidth() / 2, borderPaint);
            } else {
                final int halfMargin = margin / 2;
                final RectF borderRect = new RectF(halfMargin, halfMargin, canvas.getWidth() - halfMargin, canvas.getHeight() - halfMargin);
                final float borderRadius = cornerRadius - halfMargin;
                canvas.drawRoundRect(borderRect, borderRadius, borderRadius, borderPaint);
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoundCropTransformation that = (RoundCropTransformation) o;

        if (radius != that.radius) return false;
        if (margin != that.margin) return false;
        if (extraIndex != that.extraIndex) return false;
        return cropConfig.equals(that.cropConfig);
    }

    @Override
    public int hashCode() {
        int result = radius;
        result = 31 * result + margin;
        result = 31 * result + extraIndex;
        result = 31 * result + cropConfig.hashCode();
        return result;
    }

    /**
     * After the prefix comes the crop config's name in Glide's key charset, then the three ints as
     * 12 big-endian bytes.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        messageDigest.update(cropConfig.getName().getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4 * 3)
                .putInt(radius)
                .putInt(margin)
                .putInt(extraIndex)
                .array());
    }
}
