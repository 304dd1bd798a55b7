/*
 * Immutable StreamRequest value holding an image key and type, with value-based equality so it can
 * serve as a cache key.
 */
package unnamed;

final class DeezerImageImpl extends DeezerImage {
    private final String imageMd5;
    private final int imageType;

    DeezerImageImpl(String imageMd5, int imageType) {
        this.imageMd5 = imageMd5;
        this.imageType = imageType;
    }

    @Override
    public final String getKey() {
        return this.imageMd5;
    }

    @Override
    public final int getStreamType() {
        return this.imageType;
    }

    @Override
    public final String toString() {
        return "DeezerImage{imageMd5=" + this.imageMd5 + ", imageType=" + this.imageType + "}";
    }

    /**
     * Compares against any DeezerImage through its getters rather than the private fields, so
     * another subclass with the same key and type also compares equal; a null key matches only a
     * null key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeezerImage)) {
            return false;
        }
        DeezerImage deezerImage = (DeezerImage) obj;
        if ((this.imageMd5 == null ? deezerImage.getKey() == null : this.imageMd5.equals(deezerImage.getKey())) && this.imageType == deezerImage.getStreamType()) {
            return true;
        }
        return false;
    }

    /**
     * Mixes the key's hash (0 when null) with the type by xor and multiplication by 1000003; equal
     * key and type always give the same value, as equals requires.
     */
    @Override
    public final int hashCode() {
        int md5Hash;
        if (this.imageMd5 == null) {
            md5Hash = 0;
        } else {
            md5Hash = this.imageMd5.hashCode();
        }
        return ((md5Hash ^ 1000003) * 1000003) ^ this.imageType;
    }
}
