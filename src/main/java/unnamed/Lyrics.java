/*
 * Plain lyrics record with public mutable fields, filled by LyricsCursorMapper. Equality and
 * hashing cover all six fields and handle nulls, and getValue exposes the id.
 */
package unnamed;

public class Lyrics implements ContentSupplier {
    public String id;
    public String text;
    public String syncJson;
    public String copyrights;
    public String writers;
    public Integer syncJsonType;

    @Override
    public String toString() {
        return "Lyrics{" +
                "mId='" + id + '\'' +
                ", mText='" + text + '\'' +
                ", mSyncJson='" + syncJson + '\'' +
                ", mCopyrights='" + copyrights + '\'' +
                ", mWriters='" + writers + '\'' +
                ", mSyncJsonType=" + syncJsonType +
                '}';
    }

    /**
     * Requires exactly the same runtime class, then compares each field in turn. Two nulls count
     * as equal, and null against non-null counts as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Lyrics lyrics = (Lyrics) o;

        if (id != null ? !id.equals(lyrics.id) : lyrics.id != null) return false;
        if (text != null ? !text.equals(lyrics.text) : lyrics.text != null) return false;
        if (syncJson != null ? !syncJson.equals(lyrics.syncJson) : lyrics.syncJson != null)
            return false;
        if (copyrights != null ? !copyrights.equals(lyrics.copyrights) : lyrics.copyrights != null)
            return false;
        if (writers != null ? !writers.equals(lyrics.writers) : lyrics.writers != null)
            return false;
        return syncJsonType != null ? syncJsonType.equals(lyrics.syncJsonType) : lyrics.syncJsonType == null;

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, with nulls
        // counting as 0 and int overflow wrapping around. Example: if only id is set, to "a" (hash
        // 97), the result is 97 × 31^5 = 2,777,027,647, which wraps to -1,517,939,649.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (syncJson != null ? syncJson.hashCode() : 0);
        result = 31 * result + (copyrights != null ? copyrights.hashCode() : 0);
        result = 31 * result + (writers != null ? writers.hashCode() : 0);
        result = 31 * result + (syncJsonType != null ? syncJsonType.hashCode() : 0);
        return result;
    }

    /**
     * Supplies the id, not the text, as this record's value.
     */
    @Override
    public final Object getValue() {
        return this.id;
    }
}
