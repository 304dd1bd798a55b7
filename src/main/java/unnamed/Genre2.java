/*
 * Holds one genre row: its id, name, rank and the list of countries it is offered in. Equality and
 * hashing cover all four fields, and the nested Companion supplies a fixed "POPULAR" entry with id
 * -1.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Genre2 {
    /**
     * A single shared instance, built through the byte-marker constructor, which only delegates to
     * the private one.
     */
    public static final Genre2.Companion companion = new Genre2.Companion((byte) 0);
    public final int genreId;
    public String name;
    public int rank;
    public List<String> countries;

    public Genre2(int genreId, String name, int rank, List<String> countries) {
        // A null name makes the Kotlin check throw, and that includes rows read from the database
        // with a NULL genre_name.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.genreId = genreId;
        this.name = name;
        this.rank = rank;
        this.countries = countries;
    }

    // bit 4 of mask makes rank default to 0; countries are left null
    public Genre2(int genreId, String name, int rank, int mask) {
        // popularGenre passes mask 12, which has the 4 bit set, so rank becomes 0 whatever was
        // passed. No other bit of the mask has any effect.
        this(genreId, name, (mask & 4) != 0 ? 0 : rank, (List)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Genre2) {
                Genre2 other = (Genre2)o;
                if (this.genreId == other.genreId && Intrinsics.areEqual((Object) this.name, (Object) other.name) && this.rank == other.rank && Intrinsics.areEqual(this.countries, other.countries)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((genreId*31 + name hash)*31 + rank)*31 + countries hash, and a
        // null list adds 0.
        int result = this.genreId * 31;
        String name = this.name;
        int hash = ((result + (name != null ? name.hashCode() : 0)) * 31 + this.rank) * 31;
        List<String> countries = this.countries;
        return hash + (countries != null ? countries.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Genre(genreId=" + this.genreId + ", name=" + this.name + ", rank=" + this.rank + ", countries=" + this.countries + ")";
    }

    public static final class Companion {
        public static Genre2 popularGenre() {
            return new Genre2(-1, "POPULAR", 0, 12);
        }

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
