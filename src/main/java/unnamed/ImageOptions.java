/*
 * Value object read by ImageModelLoader. type is a bit set (1 remote, 2 stream, 4 local file) and
 * suffix ends the image URL; DEFAULT sets all three bits with the jpg suffix. quality is
 * initialised to 0 and no constructor sets it. equals and hashCode call suffix methods, so suffix
 * must not be null.
 */
package unnamed;

public final class ImageOptions {
    public static final ImageOptions DEFAULT = new ImageOptions(7, "-000000-80-0-0.jpg");
    public final int quality = 0;
    public final String suffix;
    public final int type;

    public ImageOptions(int type, String suffix) {
        this.type = type;
        this.suffix = suffix;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImageOptions imageOptions = (ImageOptions) obj;
        if (this.type != imageOptions.type) {
            return false;
        }
        if (this.quality != imageOptions.quality) {
            return false;
        }
        return this.suffix.equals(imageOptions.suffix);
    }

    @Override
    public final int hashCode() {
        return (((this.type * 31) + this.quality) * 31) + this.suffix.hashCode();
    }
}
