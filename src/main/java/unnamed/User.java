/*
 * Holds a user's profile fields and counters as public boxed values that may be null, filled field
 * by field by UserCursorMapper. Two users are equal only when they are of exactly the same class
 * and every field matches, with null matching only null. hashCode folds the same fields, so equal
 * users hash alike. As a Tagged value it exposes just its id, so users that differ in other fields
 * can still share a tag value.
 */
package unnamed;

public class User implements Tagged {

    /**
     * Counters are boxed Integers, so an unknown count stays null. equals treats null and 0 as
     * different, while hashCode gives both 0; that is allowed, since only equal objects must hash
     * alike.
     */
    public Integer nbAlbum;
    public Integer nbFavoritePlaylist;
    public Integer nbUserPlaylist;
    public Integer nbLoveTracks;
    public Integer nbAudioBooks;
    public String id;
    public String name;
    public String lastname;
    public String firstname;
    /**
     * Long values that UserCursorMapper fills with getNullableLong. Like the other boxed fields,
     * they are compared with equals and hashed with hashCode.
     */
    public Long birthday;
    public Long inscriptionDate;
    public String gender;
    public String link;
    public String picture;
    public String country;
    public String lang;
    public String tracklist;
    public String type;
    /**
     * Boolean flags stay null when not set. privateProfile is filled from isPrivateColumn and
     * printed as mPrivate by toString.
     */
    public Boolean privateProfile;
    public Boolean isFollowing;
    public String zipCode;
    public String city;
    public String phone;
    public String email;
    public String address;
    public Integer nbFollowers;
    public Integer nbFollowing;
    public Integer nbArtist;
    public Integer nbTalk;
    public Integer nbMix;
    public Integer nbApplication;


    /**
     * The fields are public, so these accessors are not the only way to reach them. Not every
     * field has both: picture, for example, can be set but has no getter.
     */
    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final String getCountry() {
        return country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getType() {
        return type;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Labels keep an m prefix, and some differ from the field names: privateProfile prints as
     * mPrivate and isFollowing as mIsAFollowing. String values are wrapped in single quotes, so a
     * null name prints as mName='null', the same text a name equal to the string null would give.
     */
    @Override
    public String toString() {
        return "User{" +
                "mId='" + id + '\'' +
                ", mName='" + name + '\'' +
                ", mLastname='" + lastname + '\'' +
                ", mFirstname='" + firstname + '\'' +
                ", mBirthday=" + birthday +
                ", mInscriptionDate=" + inscriptionDate +
                ", mGender='" + gender + '\'' +
                ", mLink='" + link + '\'' +
                ", mPicture='" + picture + '\'' +
                ", mCountry='" + country + '\'' +
                ", mLang='" + lang + '\'' +
                ", mTracklist='" + tracklist + '\'' +
                ", mType='" + type + '\'' +
                ", mPrivate=" + privateProfile +
                ", mIsAFollowing=" + isFollowing +
                ", mZipCode='" + zipCode + '\'' +
                ", mCity='" + city + '\'' +
                ", mPhone='" + phone + '\'' +
                ", mEmail='" + email + '\'' +
                ", mAddress='" + address + '\'' +
                ", mNbFollowers=" + nbFollowers +
                ", mNbFollowing=" + nbFollowing +
                ", mNbArtist=" + nbArtist +
                ", mNbTalk=" + nbTalk +
                ", mNbMix=" + nbMix +
                ", mNbApplication=" + nbApplication +
                ", mNbAlbum=" + nbAlbum +
                ", mNbFavoritePlaylist=" + nbFavoritePlaylist +
                ", mNbUserPlaylist=" + nbUserPlaylist +
                ", mNbLoveTracks=" + nbLoveTracks +
                ", mNbAudioBooks=" + nbAudioBooks +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means an instance of a User subclass is never
        // equal to a plain User, which keeps the check symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        User otherUser = (User) o;

        // Each line is a null-safe comparison: when this side is non-null it uses equals,
        // otherwise the other side must also be null. For example, id null against id "7" returns
        // false, while null against null moves on to the next field.
        if (id != null ? !id.equals(otherUser.id) : otherUser.id != null) return false;
        if (name != null ? !name.equals(otherUser.name) : otherUser.name != null) return false;
        if (lastname != null ? !lastname.equals(otherUser.lastname) : otherUser.lastname != null)
            return false;
        if (firstname != null ? !firstname.equals(otherUser.firstname) : otherUser.firstname != null)
            return false;
        if (birthday != null ? !birthday.equals(otherUser.birthday) : otherUser.birthday != null)
            return false;
        if (inscriptionDate != null ? !inscriptionDate.equals(otherUser.inscriptionDate) : otherUser.inscriptionDate != null)
            return false;
        if (gender != null ? !gender.equals(otherUser.gender) : otherUser.gender != null)
            return false;
        if (link != null ? !link.equals(otherUser.link) : otherUser.link != null) return false;
        if (picture != null ? !picture.equals(otherUser.picture) : otherUser.picture != null)
            return false;
        if (country != null ? !country.equals(otherUser.country) : otherUser.country != null)
            return false;
        if (lang != null ? !lang.equals(otherUser.lang) : otherUser.lang != null) return false;
        if (tracklist != null ? !tracklist.equals(otherUser.tracklist) : otherUser.tracklist != null)
            return false;
        if (type != null ? !type.equals(otherUser.type) : otherUser.type != null) return false;
        if (privateProfile != null ? !privateProfile.equals(otherUser.privateProfile) : otherUser.privateProfile != null)
            return false;
        if (isFollowing != null ? !isFollowing.equals(otherUser.isFollowing) : otherUser.isFollowing != null)
            return false;
        if (zipCode != null ? !zipCode.equals(otherUser.zipCode) : otherUser.zipCode != null)
            return false;
        if (city != null ? !city.equals(otherUser.city) : otherUser.city != null) return false;
        if (phone != null ? !phone.equals(otherUser.phone) : otherUser.phone != null) return false;
        if (email != null ? !email.equals(otherUser.email) : otherUser.email != null) return false;
        if (address != null ? !address.equals(otherUser.address) : otherUser.address != null)
            return false;
        if (nbFollowers != null ? !nbFollowers.equals(otherUser.nbFollowers) : otherUser.nbFollowers != null)
            return false;
        if (nbArtist != null ? !nbArtist.equals(otherUser.nbArtist) : otherUser.nbArtist != null) return false;
        if (nbTalk != null ? !nbTalk.equals(otherUser.nbTalk) : otherUser.nbTalk != null) return false;
        if (nbArtist != null ? !nbArtist.equals(otherUser.nbArtist) : otherUser.nbArtist != null) return false;
        if (nbMix != null ? !nbMix.equals(otherUser.nbMix) : otherUser.nbMix != null) return false;
        if (nbApplication != null ? !nbApplication.equals(otherUser.nbApplication) : otherUser.nbApplication != null)
            return false;
        if (nbAlbum != null ? !nbAlbum.equals(otherUser.nbAlbum) : otherUser.nbAlbum != null)
            return false;
        if (nbFavoritePlaylist != null ? !nbFavoritePlaylist.equals(otherUser.nbFavoritePlaylist) : otherUser.nbFavoritePlaylist != null)
            return false;
        if (nbUserPlaylist != null ? !nbUserPlaylist.equals(otherUser.nbUserPlaylist) : otherUser.nbUserPlaylist != null)
            return false;
        if (nbLoveTracks != null ? !nbLoveTracks.equals(otherUser.nbLoveTracks) : otherUser.nbLoveTracks != null)
            return false;
        if (nbAudioBooks != null ? !nbAudioBooks.equals(otherUser.nbAudioBooks) : otherUser.nbAudioBooks != null)
            return false;
        // The last field decides the result directly, returning true only when nbFollowing also
        // matches.
        return nbFollowing != null ? nbFollowing.equals(otherUser.nbFollowing) : otherUser.nbFollowing == null;
    }

    @Override
    public int hashCode() {
        // Starts from the id hash, then for each further field multiplies by 31 and adds that
        // field's hash, with null adding 0. For example, id "a" (hash 97) and a null name give 31
        // * 97 + 0 = 3007 after two fields. It covers the same fields as equals, and int overflow
        // simply wraps as Java int arithmetic defines.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (lastname != null ? lastname.hashCode() : 0);
        result = 31 * result + (firstname != null ? firstname.hashCode() : 0);
        result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
        result = 31 * result + (inscriptionDate != null ? inscriptionDate.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (picture != null ? picture.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (lang != null ? lang.hashCode() : 0);
        result = 31 * result + (tracklist != null ? tracklist.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (privateProfile != null ? privateProfile.hashCode() : 0);
        result = 31 * result + (isFollowing != null ? isFollowing.hashCode() : 0);
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (nbFollowers != null ? nbFollowers.hashCode() : 0);
        result = 31 * result + (nbFollowing != null ? nbFollowing.hashCode() : 0);
        result = 31 * result + (nbArtist != null ? nbArtist.hashCode() : 0);
        result = 31 * result + (nbTalk != null ? nbTalk.hashCode() : 0);
        result = 31 * result + (nbMix != null ? nbMix.hashCode() : 0);
        result = 31 * result + (nbApplication != null ? nbApplication.hashCode() : 0);
        result = 31 * result + (nbAlbum != null ? nbAlbum.hashCode() : 0);
        result = 31 * result + (nbFavoritePlaylist != null ? nbFavoritePlaylist.hashCode() : 0);
        result = 31 * result + (nbUserPlaylist != null ? nbUserPlaylist.hashCode() : 0);
        result = 31 * result + (nbLoveTracks != null ? nbLoveTracks.hashCode() : 0);
        result = 31 * result + (nbAudioBooks != null ? nbAudioBooks.hashCode() : 0);
        return result;
    }

    /**
     * The Tagged value is the id alone, unlike equals, which compares all fields.
     */
    @Override
    public final Object getValue() {
        return id;
    }
}
