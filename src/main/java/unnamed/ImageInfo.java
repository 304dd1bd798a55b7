/*
 * Describes a cacheable image: create maps a type code to a folder name, builds the download URL
 * through ImageUrlBuilder and records a size bucket. That bucket comes from this class's own
 * three-size table, while the URL is sized from ImageUrlBuilder's seven-size table, so the two can
 * differ. For example, 100x100 records 340 here, but the URL asks for 120x120.
 */
package unnamed;

public final class ImageInfo extends MediaItemInfo {
    public static final byte[] buffer = new byte[200];
    public static CacheDirectory cacheEntry = null;
    public static boolean loaded = false;
    public static boolean ready = false;
    /**
     * Size buckets in ascending order; pickSize relies on that order to return the smallest fit.
     */
    private static final int[] SIZES;

    static {
        int[] sizes = new int[3];
        sizes[0] = 60;
        sizes[1] = 340;
        sizes[2] = 720;
        SIZES = sizes;
    }

    private ImageInfo(String key, String folder, String url, int size) {
        super(key, folder, url, size);
    }

    /**
     * Only types 0 to 6 are accepted; any other type throws IllegalArgumentException before a URL
     * is built.
     */
    public static ImageInfo create(int type, String key, int width, int height) {
        String folder;
        switch (type) {
            case 0:
                folder = "cover";
                break;
            case 1:
                folder = "artist";
                break;
            case 2:
                folder = "user";
                break;
            case 3:
                folder = "talk";
                break;
            case 4:
                folder = "playlist";
                break;
            case 5:
                folder = "misc";
                break;
            case 6:
                folder = "inapp";
                break;
            default:
                throw new IllegalArgumentException("Unknown type ".concat(String.valueOf(type)));
        }
        int pickSize = pickSize(width, height);
        ImageUrlBuilder instance = ImageUrlBuilder.getInstance();
        String url;
        switch (type) {
            // Type 6 uses the png suffix; the other accepted types use the jpg suffix.
            case 6:
                url = instance.buildUrl(key, type, width, height, "-none-100-0-0.png");
                break;
            case 9:
                url = key;
                break;
            default:
                url = instance.buildUrl(key, type, width, height, "-000000-80-0-0.jpg");
                break;
        }
        return new ImageInfo(key, folder, url, pickSize);
    }

    /**
     * Returns the smallest bucket at least as large as the larger dimension, else 720. For
     * example, 200x100 gives max 200, and 60 is too small, so the result is 340. A width of
     * Integer.MIN_VALUE is treated as a request for the largest bucket.
     */
    private static int pickSize(int width, int height) {
        int index = 0;
        int max = Math.max(width, height);
        if (width == Integer.MIN_VALUE) {
            return SIZES[SIZES.length - 1];
        }
        int length = SIZES.length;
        while (index < length) {
            int size = SIZES[index];
            if (size >= max) {
                return size;
            }
            index++;
        }
        return SIZES[SIZES.length - 1];
    }
}
