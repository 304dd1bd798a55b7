/*
 * Identifies a stream image by its md5 key and numeric stream type. Two images are equal only when
 * both type and md5 match, and two null md5 values count as equal.
 */
package unnamed;

public class DynamicPageImage implements StreamRequest {
    public String md5;
    public int type;

    @Override
    public final String getKey() {
        return this.md5;
    }

    @Override
    public final int getStreamType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DynamicPageImage dynamicPageImage = (DynamicPageImage) obj;
        if (this.type != dynamicPageImage.type) {
            return false;
        }
        String str = this.md5;
        if (str != null) {
            return str.equals(dynamicPageImage.md5);
        }
        if (dynamicPageImage.md5 != null) {
            return false;
        }
        return true;
    }

    /**
     * Example: md5 null and type 2 gives 0 * 31 + 2 = 2. Both fields are used, so equal images
     * always hash alike.
     */
    @Override
    public int hashCode() {
        String str = this.md5;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        return hashCode + this.type;
    }

    @Override
    public String toString() {
        return "DynamicPageImage{mMd5='" + this.md5 + '\'' + ", mType=" + this.type + '}';
    }
}
