/*
 * Turns the current row of an Android Cursor into a new User, resolving every column index once in
 * the constructor and reusing the indices on each map call. The column names come from
 * UserDao.Columns. Each value is read through the CursorUtils helper that matches the User field's
 * boxed type: strings, Longs for birthday and inscriptionDate, Booleans for the two flags, and
 * Integers for the counters. map reads whatever row the cursor is on, so the caller positions the
 * cursor before each call.
 */
package unnamed;

import android.database.Cursor;

public final class UserCursorMapper implements CursorMapper2 {
    /**
     * Held for the mapper's lifetime and read on each map call; nothing in this class moves or
     * closes it.
     */
    private Cursor cursor;
    /**
     * Cursor.getColumnIndex returns -1 for a column the cursor lacks, and these fields keep that
     * value. map passes each index on to CursorUtils unchanged.
     */
    private int idIndex;
    private int nameIndex;
    private int lastNameIndex;
    private int firstNameIndex;
    private int birthdayIndex;
    private int inscriptionDateIndex;
    private int genderIndex;
    private int linkIndex;
    private int pictureIndex;
    private int countryIndex;
    private int langIndex;
    private int tracklistIndex;
    private int typeIndex;
    private int privateIndex;
    private int isFollowingIndex;
    private int zipCodeIndex;
    private int cityIndex;
    private int phoneIndex;
    private int addressIndex;
    private int emailIndex;
    private int nbFollowersIndex;
    private int nbFollowingIndex;
    private int nbArtistIndex;
    private int nbTalksIndex;
    private int nbMixesIndex;
    private int nbAlbumsIndex;
    private int nbFavoritePlaylistsIndex;
    private int nbUserPlaylistsIndex;
    private int nbApplicationsIndex;
    private int nbUserLovetracksIndex;
    private int nbAudioBooksIndex;

    /**
     * Lookups by name happen here once rather than per row, so mapping many rows costs only index
     * reads. The order of these lookups does not matter, since each stores into its own field.
     */
    public UserCursorMapper(Cursor cursor) {
        this.cursor = cursor;
        idIndex = this.cursor.getColumnIndex(UserDao.Columns.idColumn.name);
        nameIndex = this.cursor.getColumnIndex(UserDao.Columns.nameColumn.name);
        lastNameIndex = this.cursor.getColumnIndex(UserDao.Columns.lastNameColumn.name);
        firstNameIndex = this.cursor.getColumnIndex(UserDao.Columns.firstNameColumn.name);
        birthdayIndex = this.cursor.getColumnIndex(UserDao.Columns.birthdayColumn.name);
        inscriptionDateIndex = this.cursor.getColumnIndex(UserDao.Columns.inscriptionDateColumn.name);
        genderIndex = this.cursor.getColumnIndex(UserDao.Columns.genderColumn.name);
        linkIndex = this.cursor.getColumnIndex(UserDao.Columns.linkColumn.name);
        pictureIndex = this.cursor.getColumnIndex(UserDao.Columns.pictureColumn.name);
        countryIndex = this.cursor.getColumnIndex(UserDao.Columns.countryColumn.name);
        langIndex = this.cursor.getColumnIndex(UserDao.Columns.langColumn.name);
        tracklistIndex = this.cursor.getColumnIndex(UserDao.Columns.tracklistColumn.name);
        typeIndex = this.cursor.getColumnIndex(UserDao.Columns.typeColumn.name);
        // The flag indices come from isPrivateColumn and isAFollowingColumn and feed the
        // privateProfile and isFollowing fields.
        privateIndex = this.cursor.getColumnIndex(UserDao.Columns.isPrivateColumn.name);
        isFollowingIndex = this.cursor.getColumnIndex(UserDao.Columns.isAFollowingColumn.name);
        zipCodeIndex = this.cursor.getColumnIndex(UserDao.Columns.zipCodeColumn.name);
        cityIndex = this.cursor.getColumnIndex(UserDao.Columns.cityColumn.name);
        phoneIndex = this.cursor.getColumnIndex(UserDao.Columns.phoneColumn.name);
        addressIndex = this.cursor.getColumnIndex(UserDao.Columns.addressColumn.name);
        emailIndex = this.cursor.getColumnIndex(UserDao.Columns.emailColumn.name);
        nbFollowersIndex = this.cursor.getColumnIndex(UserDao.Columns.nbFollowersColumn.name);
        // Column, index and User field names differ in number here and below. For example,
        // nbFollowingsColumn fills nbFollowing, and nbUserLovetracksColumn fills nbLoveTracks.
        nbFollowingIndex = this.cursor.getColumnIndex(UserDao.Columns.nbFollowingsColumn.name);
        nbArtistIndex = this.cursor.getColumnIndex(UserDao.Columns.nbArtistColumn.name);
        nbTalksIndex = this.cursor.getColumnIndex(UserDao.Columns.nbTalksColumn.name);
        nbMixesIndex = this.cursor.getColumnIndex(UserDao.Columns.nbMixesColumn.name);
        nbAlbumsIndex = this.cursor.getColumnIndex(UserDao.Columns.nbAlbumsColumn.name);
        nbFavoritePlaylistsIndex = this.cursor.getColumnIndex(UserDao.Columns.nbFavoritePlaylistsColumn.name);
        nbUserPlaylistsIndex = this.cursor.getColumnIndex(UserDao.Columns.nbUserPlaylistsColumn.name);
        nbApplicationsIndex = this.cursor.getColumnIndex(UserDao.Columns.nbApplicationsColumn.name);
        nbUserLovetracksIndex = this.cursor.getColumnIndex(UserDao.Columns.nbUserLovetracksColumn.name);
        nbAudioBooksIndex = this.cursor.getColumnIndex(UserDao.Columns.nbAudioBooksColumn.name);
    }

    /**
     * Returns Object as CursorMapper2 declares, so callers cast the result to User. Each call
     * builds a fresh User, so results from different rows share no state. It reads the row at the
     * cursor's current position and does not advance it.
     */
    @Override
    public final Object map() {
        User u = new User();
        // The assignments are independent, so their order, which differs slightly from the
        // constructor's, does not affect the result.
        u.id = CursorUtils.getNullableString(this.cursor, this.idIndex);
        u.name = CursorUtils.getNullableString(this.cursor, this.nameIndex);
        u.lastname = CursorUtils.getNullableString(this.cursor, this.lastNameIndex);
        u.firstname = CursorUtils.getNullableString(this.cursor, this.firstNameIndex);
        // Results land in boxed fields, so a null handed back by a helper is stored as null rather
        // than turned into 0 or false.
        u.birthday = CursorUtils.getNullableLong(this.cursor, this.birthdayIndex);
        u.inscriptionDate = CursorUtils.getNullableLong(this.cursor, this.inscriptionDateIndex);
        u.gender = CursorUtils.getNullableString(this.cursor, this.genderIndex);
        u.link = CursorUtils.getNullableString(this.cursor, this.linkIndex);
        u.picture = CursorUtils.getNullableString(this.cursor, this.pictureIndex);
        u.country = CursorUtils.getNullableString(this.cursor, this.countryIndex);
        u.lang = CursorUtils.getNullableString(this.cursor, this.langIndex);
        u.tracklist = CursorUtils.getNullableString(this.cursor, this.tracklistIndex);
        u.type = CursorUtils.getNullableString(this.cursor, this.typeIndex);
        u.privateProfile = CursorUtils.getNullableBoolean(this.cursor, this.privateIndex);
        u.isFollowing = CursorUtils.getNullableBoolean(this.cursor, this.isFollowingIndex);
        u.zipCode = CursorUtils.getNullableString(this.cursor, this.zipCodeIndex);
        u.city = CursorUtils.getNullableString(this.cursor, this.cityIndex);
        u.phone = CursorUtils.getNullableString(this.cursor, this.phoneIndex);
        u.email = CursorUtils.getNullableString(this.cursor, this.emailIndex);
        u.address = CursorUtils.getNullableString(this.cursor, this.addressIndex);
        // Each counter index feeds one User counter, with singular field names: nbTalksIndex fills
        // nbTalk, and nbMixesIndex fills nbMix.
        u.nbFollowers = CursorUtils.getNullableInteger(this.cursor, this.nbFollowersIndex);
        u.nbFollowing = CursorUtils.getNullableInteger(this.cursor, this.nbFollowingIndex);
        u.nbArtist = CursorUtils.getNullableInteger(this.cursor, this.nbArtistIndex);
        u.nbTalk = CursorUtils.getNullableInteger(this.cursor, this.nbTalksIndex);
        u.nbMix = CursorUtils.getNullableInteger(this.cursor, this.nbMixesIndex);
        u.nbAlbum = CursorUtils.getNullableInteger(this.cursor, this.nbAlbumsIndex);
        u.nbFavoritePlaylist = CursorUtils.getNullableInteger(this.cursor, this.nbFavoritePlaylistsIndex);
        u.nbUserPlaylist = CursorUtils.getNullableInteger(this.cursor, this.nbUserPlaylistsIndex);
        u.nbApplication = CursorUtils.getNullableInteger(this.cursor, this.nbApplicationsIndex);
        u.nbLoveTracks = CursorUtils.getNullableInteger(this.cursor, this.nbUserLovetracksIndex);
        u.nbAudioBooks = CursorUtils.getNullableInteger(this.cursor, this.nbAudioBooksIndex);
        return u;
    }
}
