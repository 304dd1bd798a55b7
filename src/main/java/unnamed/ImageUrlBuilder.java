/*
 * Builds image URLs from a base URL plus folder, key, size and suffix. getInstance lazily creates
 * one shared builder whose base URL comes from a system property. The static pickers snap
 * requested dimensions to fixed size tables.
 */
package unnamed;

import android.text.TextUtils;

public final class ImageUrlBuilder {
    /**
     * Pairs ordered by growing size; pickSizes returns the first pair that covers both dimensions.
     */
    private static final int[][] COVER_SIZES;
    private static ImageUrlBuilder instance;
    private static final int[] SIZES;
    public static boolean enabled;
    String baseUrl;

    static {
        // Ascending square sizes; pickSize returns the first one that fits.
        int[] sizes = new int[7];
        sizes[0] = 60;
        sizes[1] = 120;
        sizes[2] = 200;
        sizes[3] = 340;
        sizes[4] = 400;
        sizes[5] = 500;
        sizes[6] = 720;
        SIZES = sizes;
        int[][] coverSizes = new int[6][];
        coverSizes[0] = new int[]{84, 56};
        coverSizes[1] = new int[]{126, 84};
        coverSizes[2] = new int[]{168, 112};
        coverSizes[3] = new int[]{224, 150};
        coverSizes[4] = new int[]{336, 225};
        coverSizes[5] = new int[]{448, 300};
        COVER_SIZES = coverSizes;
        enabled = true;
    }

    public static ImageUrlBuilder getInstance() {
        // The instance is created once, so the property is read only on the first call.
        if (instance == null) {
            // The setting garlemex.images.url (a system property) points covers at another server, such as the stand-in of stubs/.
            instance = new ImageUrlBuilder(System.getProperty("garlemex.images.url", "http://cdn-images.example/images/"));
        }
        return instance;
    }

    private ImageUrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Returns null for an empty key, and uses one snapped size for both dimensions. For example,
     * key k, type 0, 150x100 snaps to 200 and gives baseUrl + "cover/k/200x200" + suffix. Types 5,
     * 7 and any unknown type fall back to the misc folder.
     */
    final String buildUrl(String key, int type, int width, int height, String suffix) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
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
            case 6:
                folder = "misc";
                break;
            case 8:
                folder = "";
                break;
            default:
                folder = "misc";
                break;
        }
        int pickSize = pickSize(width, height);
        return this.baseUrl + folder + "/" + key + "/" + pickSize + "x" + pickSize + suffix;
    }

    /**
     * Writes the given sizes unchanged, height first, and does no snapping. Unlike buildUrl, type
     * 8 maps to misc here.
     */
    final String buildUrlWithSize(String key, int type, String suffix, int width, int height) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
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
            case 6:
            case 8:
                folder = "misc";
                break;
            default:
                folder = "misc";
                break;
        }
        return this.baseUrl + folder + "/" + key + "/" + height + "x" + width + suffix;
    }

    /**
     * Returns the smallest size not below max(width, height), else 720. Integer.MIN_VALUE as width
     * returns 720 before max is taken, so a negative height cannot shrink the result.
     */
    static int pickSize(int width, int height) {
        int index = 0;
        if (width == Integer.MIN_VALUE) {
            return SIZES[SIZES.length - 1];
        }
        int max = Math.max(width, height);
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

    /**
     * Returns the first pair whose first entry is at least width and whose second is at least
     * height. Requests larger than {448,300}, or a width of Integer.MIN_VALUE, get that last pair.
     */
    static int[] pickSizes(int width, int height) {
        int index = 0;
        if (width == Integer.MIN_VALUE) {
            return COVER_SIZES[COVER_SIZES.length - 1];
        }
        int length = COVER_SIZES.length;
        while (index < length) {
            int[] size = COVER_SIZES[index];
            if (size[0] < width || size[1] < height) {
                index++;
            } else {
                return size;
            }
        }
        return COVER_SIZES[COVER_SIZES.length - 1];
    }
}
