/*
 * Holds one chapter of an audiobook: the parent book's id, a position number, a duration, authors,
 * and an md5 string and a file size for each of the 128, 320 and Flac variants. It maps these
 * values to and from the "chapters" SQLite table. CHAPTER_CONTRACT is what a table DAO works
 * through: putValues goes to bindValues, fromCursor makes a ChapterCursorReader, and upgrade runs
 * migrate. Instances have no setters, and equality and hashing cover all twelve values with nulls
 * allowed. Unlike AudioBookBase, the class is final and has no builder, so new instances come only
 * from the cursor reader in this file or from other package code that calls the constructor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Final, with final methods, so equals and hashCode cannot be overridden to drift apart.
 */
public final class ChapterImpl extends Chapter {


	/**
	 * Has no state, so one shared instance serves every DAO call.
	 */
	public static final ChapterContract CHAPTER_CONTRACT = new ChapterContract();

	/**
	 * Lists the same twelve columns that Columns declares; getColumns hands out a copy of this
	 * array.
	 */
	public static final Column2[] COLUMNS = {
			Columns.COLUMN_ID,
			Columns.COLUMN_AUDIO_BOOK_ID,
			Columns.COLUMN_TITLE,
			Columns.COLUMN_NUMBER,
			Columns.COLUMN_DURATION,
			Columns.COLUMN_AUDIO_MD5_128,
			Columns.COLUMN_AUDIO_MD5_320,
			Columns.COLUMN_AUDIO_MD5_FLAC,
			Columns.COLUMN_AUDIO_FILESIZE_128,
			Columns.COLUMN_AUDIO_FILESIZE_320,
			Columns.COLUMN_AUDIO_FILESIZE_FLAC,
			Columns.COLUMN_AUTHORS
	};

	private String id;
	/**
	 * Holds the id of the parent audiobook; no foreign key is declared, and the link exists only
	 * as this matching text value.
	 */
	private String audiobookId;
	private String title;
	private Integer number;
	private Long duration;
	private String audioMd5128;
	private String audioMd5320;
	private String audioMd5Flac;
	private Long audioFilesize128;
	private Long audioFilesize320;
	private Long audioFilesizeFlac;
	private String authors;

	/**
	 * Package-private, and it stores each value as given; in this file only
	 * ChapterCursorReader.map calls it.
	 */
	ChapterImpl(String id, String audiobookId, String title, Integer number, Long duration, String audioMd5128,
				String audioMd5320, String audioMd5Flac, Long audioFilesize128, Long audioFilesize320,
				Long audioFilesizeFlac, String authors) {
		this.id = id;
		this.audiobookId = audiobookId;
		this.title = title;
		this.number = number;
		this.duration = duration;
		this.audioMd5128 = audioMd5128;
		this.audioMd5320 = audioMd5320;
		this.audioMd5Flac = audioMd5Flac;
		this.audioFilesize128 = audioFilesize128;
		this.audioFilesize320 = audioFilesize320;
		this.audioFilesizeFlac = audioFilesizeFlac;
		this.authors = authors;
	}


	public interface Columns {
		/**
		 * The only column marked with asPrimaryKey, and the one getIdColumn reports as the key
		 * column.
		 */
		Column2 COLUMN_ID = new Column2("id", "TEXT").asPrimaryKey();

		/**
		 * The column name "audioBookId" differs in case from the field audiobookId; bindValues and
		 * the reader both go through this constant, so they stay consistent.
		 */
		Column2 COLUMN_AUDIO_BOOK_ID = new Column2("audioBookId", "TEXT");

		Column2 COLUMN_TITLE = new Column2("title", "TEXT");

		/**
		 * Stored as INTEGER; a missing number stays null in the object, because the field is an
		 * Integer.
		 */
		Column2 COLUMN_NUMBER = new Column2("number", "INTEGER");

		Column2 COLUMN_DURATION = new Column2("duration", "INTEGER");

		Column2 COLUMN_AUDIO_MD5_128 = new Column2("audioMd5128", "TEXT");

		Column2 COLUMN_AUDIO_MD5_320 = new Column2("audioMd5320", "TEXT");

		Column2 COLUMN_AUDIO_MD5_FLAC = new Column2("audioMd5Flac", "TEXT");

		/**
		 * Sizes are INTEGER columns read back as Long, so values above the int range fit.
		 */
		Column2 COLUMN_AUDIO_FILESIZE_128 = new Column2("audioFilesize128", "INTEGER");

		Column2 COLUMN_AUDIO_FILESIZE_320 = new Column2("audioFilesize320", "INTEGER");

		Column2 COLUMN_AUDIO_FILESIZE_FLAC = new Column2("audioFilesizeFlac", "INTEGER");

		Column2 COLUMN_AUTHORS = new Column2("authors", "TEXT");
	}

	@Override
	public final String getId() {
		return id;
	}

	@Override
	public final String getAudiobookId() {
		return audiobookId;
	}

	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final Integer getNumber() {
		return number;
	}

	@Override
	public final Long getDuration() {
		return duration;
	}

	@Override
	public final String getAudioMd5128() {
		return audioMd5128;
	}

	@Override
	public final String getAudioMd5320() {
		return audioMd5320;
	}

	@Override
	public final String getAudioMd5Flac() {
		return audioMd5Flac;
	}

	@Override
	public final Long getAudioFilesize128() {
		return audioFilesize128;
	}

	@Override
	public final Long getAudioFilesize320() {
		return audioFilesize320;
	}

	@Override
	public final Long getAudioFilesizeFlac() {
		return audioFilesizeFlac;
	}

	@Override
	public final String getAuthors() {
		return authors;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Accepts any Chapter and reads it through its getters, so another Chapter implementation
		// holding the same twelve values compares equal.
		if (!(o instanceof Chapter)) {
			return false;
		}
		Chapter other = (Chapter) o;
		// Each test is null-safe: two nulls match, and null against a value does not; the first
		// field that differs returns false.
		if (id != null ? !id.equals(other.getId()) : other.getId() != null) {
			return false;
		}
		if (audiobookId != null ? !audiobookId.equals(other.getAudiobookId()) : other.getAudiobookId() != null) {
			return false;
		}
		if (title != null ? !title.equals(other.getTitle()) : other.getTitle() != null) {
			return false;
		}
		if (number != null ? !number.equals(other.getNumber()) : other.getNumber() != null) {
			return false;
		}
		if (duration != null ? !duration.equals(other.getDuration()) : other.getDuration() != null) {
			return false;
		}
		if (audioMd5128 != null ? !audioMd5128.equals(other.getAudioMd5128()) : other.getAudioMd5128() != null) {
			return false;
		}
		if (audioMd5320 != null ? !audioMd5320.equals(other.getAudioMd5320()) : other.getAudioMd5320() != null) {
			return false;
		}
		if (audioMd5Flac != null ? !audioMd5Flac.equals(other.getAudioMd5Flac()) : other.getAudioMd5Flac() != null) {
			return false;
		}
		if (audioFilesize128 != null ? !audioFilesize128.equals(other.getAudioFilesize128())
				: other.getAudioFilesize128() != null) {
			return false;
		}
		if (audioFilesize320 != null ? !audioFilesize320.equals(other.getAudioFilesize320())
				: other.getAudioFilesize320() != null) {
			return false;
		}
		if (audioFilesizeFlac != null ? !audioFilesizeFlac.equals(other.getAudioFilesizeFlac())
				: other.getAudioFilesizeFlac() != null) {
			return false;
		}
		if (authors != null ? !authors.equals(other.getAuthors()) : other.getAuthors() != null) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Combines the twelve fields in the same order as equals, with null counted as 0, so equal
		// chapters hash alike; with all fields null the result is 0.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (audiobookId != null ? audiobookId.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (number != null ? number.hashCode() : 0);
		result = 31 * result + (duration != null ? duration.hashCode() : 0);
		result = 31 * result + (audioMd5128 != null ? audioMd5128.hashCode() : 0);
		result = 31 * result + (audioMd5320 != null ? audioMd5320.hashCode() : 0);
		result = 31 * result + (audioMd5Flac != null ? audioMd5Flac.hashCode() : 0);
		result = 31 * result + (audioFilesize128 != null ? audioFilesize128.hashCode() : 0);
		result = 31 * result + (audioFilesize320 != null ? audioFilesize320.hashCode() : 0);
		result = 31 * result + (audioFilesizeFlac != null ? audioFilesizeFlac.hashCode() : 0);
		result = 31 * result + (authors != null ? authors.hashCode() : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "Chapter {id=" + id + ",audioBookId=" + audiobookId + ",title=" + title + ",number=" + number
				+ ",duration=" + duration + ",audioMd5128=" + audioMd5128 + ",audioMd5320=" + audioMd5320
				+ ",audioMd5Flac=" + audioMd5Flac + ",audioFilesize128=" + audioFilesize128
				+ ",audioFilesize320=" + audioFilesize320 + ",audioFilesizeFlac=" + audioFilesizeFlac
				+ ",authors=" + authors + ",}";
	}

	/**
	 * Resolves each column's position once when it is built; map then only reads values.
	 */
	public static final class ChapterCursorReader<T extends Chapter> implements CursorMapper2 {

		private final Cursor cursor;
		private final int idIndex;
		private final int audioBookIdIndex;
		private final int titleIndex;

		private final int numberIndex;
		private final int durationIndex;
		private final int audioMd5128Index;
		private final int audioMd5320Index;
		private final int audioMd5FlacIndex;

		private final int audioFilesize128Index;
		private final int audioFilesize320Index;
		private final int audioFilesizeFlacIndex;

		private final int authorsIndex;

		public ChapterCursorReader(Cursor cursor) {
			this.cursor = cursor;
			// Cursor.getColumnIndex returns -1 for a column the query did not select; that -1 is
			// kept and passed on to CursorUtils unchanged.
			idIndex = cursor.getColumnIndex(Columns.COLUMN_ID.name);
			audioBookIdIndex = cursor.getColumnIndex(Columns.COLUMN_AUDIO_BOOK_ID.name);
			titleIndex = cursor.getColumnIndex(Columns.COLUMN_TITLE.name);
			numberIndex = cursor.getColumnIndex(Columns.COLUMN_NUMBER.name);
			durationIndex = cursor.getColumnIndex(Columns.COLUMN_DURATION.name);
			audioMd5128Index = cursor.getColumnIndex(Columns.COLUMN_AUDIO_MD5_128.name);
			audioMd5320Index = cursor.getColumnIndex(Columns.COLUMN_AUDIO_MD5_320.name);
			audioMd5FlacIndex = cursor.getColumnIndex(Columns.COLUMN_AUDIO_MD5_FLAC.name);
			audioFilesize128Index = cursor.getColumnIndex(Columns.COLUMN_AUDIO_FILESIZE_128.name);
			audioFilesize320Index = cursor.getColumnIndex(Columns.COLUMN_AUDIO_FILESIZE_320.name);
			audioFilesizeFlacIndex = cursor.getColumnIndex(Columns.COLUMN_AUDIO_FILESIZE_FLAC.name);
			authorsIndex = cursor.getColumnIndex(Columns.COLUMN_AUTHORS.name);
		}

		@Override
		public final Object map() {
			// Reads the row the cursor is on now without moving the cursor, so the caller must
			// advance it before each call; every call makes a new ChapterImpl.
			return new ChapterImpl(CursorUtils.getNullableString(cursor, idIndex),
					CursorUtils.getNullableString(cursor, audioBookIdIndex),
					CursorUtils.getNullableString(cursor, titleIndex),
					CursorUtils.getNullableInteger(cursor, numberIndex),
					CursorUtils.getNullableLong(cursor, durationIndex),
					CursorUtils.getNullableString(cursor, audioMd5128Index),
					CursorUtils.getNullableString(cursor, audioMd5320Index),
					CursorUtils.getNullableString(cursor, audioMd5FlacIndex),
					CursorUtils.getNullableLong(cursor, audioFilesize128Index),
					CursorUtils.getNullableLong(cursor, audioFilesize320Index),
					CursorUtils.getNullableLong(cursor, audioFilesizeFlacIndex),
					CursorUtils.getNullableString(cursor, authorsIndex));
		}
	}

	/**
	 * Lets a generic table DAO handle Chapter rows by delegating to the static helpers in this
	 * file and returning fixed schema data.
	 */
	public static final class ChapterContract implements TableDao.TableSpec {
		@Override
		public final Object getKey(Object chapter) {
			// Casts without a check; any object that is not a Chapter throws ClassCastException,
			// and the same holds in putValues.
			return ((Chapter) chapter).getId();
		}

		@Override
		public final void putValues(ContentValues values, Object chapter, boolean withNulls) {
			ChapterImpl.bindValues(values, (Chapter) chapter, withNulls);
		}

		@Override
		public final Column2 getIdColumn() {
			return Columns.COLUMN_ID;
		}

		@Override
		public final void upgrade(SQLiteDatabase db, int oldVersion, AbstractDao dao) {
			ChapterImpl.migrate(oldVersion, db, dao);
		}

		@Override
		public final List<Column2> getColumns() {
			// Returns a new ArrayList each time, so callers may change it without touching
			// COLUMNS.
			return new ArrayList<>(Arrays.asList(COLUMNS));
		}

		@Override
		public final CursorMapper2 fromCursor(Cursor cursor) {
			return new ChapterCursorReader<>(cursor);
		}

		@Override
		public final String getTableName() {
			return "chapters";
		}
	}


	// Before version 35 the table is recreated.
	public static void migrate(int oldVersion, SQLiteDatabase db, AbstractDao dao) {
		// For oldVersion 34 all chapter rows are lost and the table is rebuilt; for 35 or later
		// this method changes nothing.
		if (oldVersion < 35) {
			dao.dropTable(db);
			dao.createTable(db);
			return;
		}
	}


	/**
	 * Puts all twelve values under their column names and passes the flag unchanged to each
	 * ContentValuesUtils call; the contract's putValues supplies it as withNulls.
	 */
	public static void bindValues(ContentValues values, Chapter chapter, boolean inversed) {
		ContentValuesUtils.putString(values, Columns.COLUMN_ID.name, chapter.getId(), inversed);
		ContentValuesUtils.putString(values, Columns.COLUMN_AUDIO_BOOK_ID.name, chapter.getAudiobookId(), inversed);
		ContentValuesUtils.putString(values, Columns.COLUMN_TITLE.name, chapter.getTitle(), inversed);
		ContentValuesUtils.putInteger(values, Columns.COLUMN_NUMBER.name, chapter.getNumber(), inversed);
		ContentValuesUtils.putLong(values, Columns.COLUMN_DURATION.name, chapter.getDuration(), inversed);
		ContentValuesUtils.putString(values, Columns.COLUMN_AUDIO_MD5_128.name, chapter.getAudioMd5128(), inversed);
		ContentValuesUtils.putString(values, Columns.COLUMN_AUDIO_MD5_320.name, chapter.getAudioMd5320(), inversed);
		ContentValuesUtils.putString(values, Columns.COLUMN_AUDIO_MD5_FLAC.name, chapter.getAudioMd5Flac(), inversed);
		ContentValuesUtils.putLong(values, Columns.COLUMN_AUDIO_FILESIZE_128.name, chapter.getAudioFilesize128(), inversed);
		ContentValuesUtils.putLong(values, Columns.COLUMN_AUDIO_FILESIZE_320.name, chapter.getAudioFilesize320(), inversed);
		ContentValuesUtils.putLong(values, Columns.COLUMN_AUDIO_FILESIZE_FLAC.name, chapter.getAudioFilesizeFlac(), inversed);
		ContentValuesUtils.putString(values, Columns.COLUMN_AUTHORS.name, chapter.getAuthors(), inversed);
	}
}
