/*
 * User-specific audiobook that adds the favourite date and the owning user id to AudioBookBase. It
 * is built three ways: by Jackson through create, by AudioBookForUserCursor from a database row,
 * and by AudioBookForUserBuilder when asFavorite needs a copy with the flag set. equals and
 * hashCode extend the base versions with the two extra fields.
 */
package unnamed;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

public final class AudioBookForUser extends AudioBookBase {
    public final Long dateFavorite;
    public final String userId;

    @Override
    public final Object unwrap() {
        return asFavorite();
    }


    /**
     * The favourite date is read from the DATE_FAVORITE property through DateTimeDeserializer.
     * userId and the favourite flag are left null, so asFavorite on the result always builds a
     * copy.
     */
    @JsonCreator
    public static AudioBookForUser create(
            @JsonProperty("id") String id,
            @JsonProperty("title") String title,
            @JsonProperty("summary") String summary,
            @JsonProperty("imageMd5") String imageMd5,
            @JsonProperty("duration") Long duration,
            @JsonProperty("nbChapters") Integer nbChapters,
            @JsonProperty("authors") JsonNode authors,
            @JsonProperty("DATE_FAVORITE") @JsonDeserialize(using = DateTimeDeserializer.class) Long dateFavorite) {
        if (id == null) {
            throw new IllegalArgumentException("Cannot create AudioBookForUser with null id.");
        }
        final String authorsString = Strings.toStringOrDefault(authors, null);
        return new AudioBookForUser(id, title, summary, imageMd5, duration, nbChapters, authorsString, null, dateFavorite, null);
    }

    private AudioBookForUser(String id, String title, String summary, String imageMd5, Long duration, Integer nbChapters, String authors, Boolean isFavourite, Long dateFavorite, String userId) {
        super(id, title, summary, imageMd5, duration, nbChapters, authors, isFavourite);
        this.dateFavorite = dateFavorite;
        this.userId = userId;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Because of the getClass comparison, an AudioBookForUser never equals a plain
        // AudioBookBase, even when the shared fields match.
        if (!super.equals(o)) return false;

        AudioBookForUser that = (AudioBookForUser) o;

        if (dateFavorite != null ? !dateFavorite.equals(that.dateFavorite) : that.dateFavorite != null)
            return false;
        return userId != null ? userId.equals(that.userId) : that.userId == null;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // This uses the same 31-multiplier chain as the base, so with both extra fields null the
        // result is 961 times the base hash.
        result = 31 * result + (dateFavorite != null ? dateFavorite.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }


    @Override
    public final AudioBook asFavorite() {
        if (getFavorite() != null && getFavorite()) {
            return this;
        }
        // The subclass builder is used so the copy carries dateFavorite and userId over along with
        // the base fields.
        return new AudioBookForUserBuilder(this).setIsFavourite(Boolean.TRUE).build();
    }


    /**
     * Reads the shared audiobook columns through AudioBookCursorReader and adds the addedTime and
     * userId columns. Their indices are resolved once in the constructor from
     * PlaylistsForUserDao's column names.
     */
    public static final class AudioBookForUserCursor extends AudioBookBase.AudioBookCursorReader {
        private final Cursor cursor2;
        private int addedTimeIndex;
        private int userIdIndex;

        public AudioBookForUserCursor(Cursor cursor) {
            super(cursor);
            // Holds its own reference to the cursor for reading the two extra columns.
            cursor2 = cursor;

            addedTimeIndex = cursor.getColumnIndex(PlaylistsForUserDao.PlaylistsForUserColumns.addedTime.name);
            userIdIndex = cursor.getColumnIndex(PlaylistsForUserDao.PlaylistsForUserColumns.userId.name);
        }

        public final Object createItem() {
            return readAudioBookForUser();
        }

        @Override
        public final AudioBook map() {
            return readAudioBookForUser();
        }


        private AudioBookForUser readAudioBookForUser() {
            // The base reader first builds an AudioBook from the shared columns. Its values are
            // then copied into a new AudioBookForUser together with the two extra columns.
            final AudioBook audioBook = (AudioBook) super.map();

            final String id = audioBook.getId();
            final String title = audioBook.getTitle();
            final String summary = audioBook.getSummary();
            final String imageMd5 = audioBook.getImageMd5();
            final Long duration = audioBook.getDuration();
            final Integer nbChapters = audioBook.getNbChapters();
            final String authors = audioBook.getAuthors();
            final Boolean nullableFavourite = audioBook.getFavorite();
            // A null favourite flag becomes false here, so books built from the cursor never carry
            // a null flag.
            final Boolean isFavourite = Boolean.TRUE.equals(nullableFavourite);

            // The row's addedTime value becomes dateFavorite.
            final Long dateFavorite = CursorUtils.getNullableLong(cursor2, addedTimeIndex);
            final String userId = CursorUtils.getNullableString(cursor2, userIdIndex);

            return new AudioBookForUser(id, title, summary, imageMd5, duration, nbChapters, authors, isFavourite, dateFavorite, userId);
        }


    }

    /**
     * Starts from every field of an existing AudioBookForUser and lets the inherited setters
     * change base fields. build returns a new AudioBookForUser in which the two extra fields are
     * unchanged.
     */
    public static final class AudioBookForUserBuilder extends AudioBookBase.Builder<AudioBookForUserBuilder> {
        private Long dateFavorite;
        private String userId;

        public AudioBookForUserBuilder(AudioBookForUser audioBookForUser) {
            super(audioBookForUser);
            dateFavorite = audioBookForUser.dateFavorite;
            userId = audioBookForUser.userId;
        }

        @Override
        public final AudioBookForUser build() {
            return new AudioBookForUser(id, title, summary, imageMd5, duration, nbChapters, authors, isFavourite, dateFavorite, userId);
        }
    }

}
