/*
 * Abstract StreamRequest for an image, identified by a hash key and a numeric type; create builds
 * the concrete value.
 */
package unnamed;

public abstract class DeezerImage implements StreamRequest {
    @Override
    public abstract String getKey();

    @Override
    public abstract int getStreamType();

    public static StreamRequest create(String imageMd5, int imageType) {
        return new DeezerImageImpl(imageMd5, imageType);
    }
}
