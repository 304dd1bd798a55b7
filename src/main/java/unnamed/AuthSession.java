/*
 * Holds the current API and user auth records. Each record lives in a BehaviorSubject for
 * in-memory reads and is mirrored to SharedPreferences under fixed keys. The constructor restores
 * both records from preferences through the setters, so both subjects hold a value before any
 * getter runs. Setters write preferences first and then emit; getters return the subject's latest
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;

public final class AuthSession {

    /**
     * Opened in the constructor as the file named after the app package, with mode 0
     * (Context.MODE_PRIVATE).
     */
    private final SharedPreferences preferences;

    private final BehaviorSubject<ApiAuthData> apiAuthSubject;

    /**
     * Returns the last emitted ApiAuthData. The constructor always emits one first, and the setter
     * rejects null, so the null check here does not fail after construction.
     */
    public final ApiAuthData getApiAuthData() {

        BehaviorSubject<ApiAuthData> subject = this.apiAuthSubject;

        Intrinsics.checkExpressionValueIsNotNull(subject, "apiAuthSubject");

        Object value = subject.getValue();

        Intrinsics.checkExpressionValueIsNotNull(value, "apiAuthSubject.value");

        return (ApiAuthData) value;

    }

    public final void setApiAuthData(ApiAuthData apiAuthData) {

        Intrinsics.checkParameterIsNotNull(apiAuthData, "apiAuthData");

        // apply() commits to disk asynchronously while onNext emits at once, so subscribers can
        // see a value before it is stored. A null field passed to putString removes that key, and
        // the constructor later reads it back as null.
        this.preferences.edit().putString("API_COUNTRY", apiAuthData.apiCountry)

                .putString("API_TOTAL_TRACKS", apiAuthData.apiTotalTracks).apply();

        this.apiAuthSubject.onNext(apiAuthData);

    }

    private final BehaviorSubject<UserAuthData> userAuthSubject;

    public final UserAuthData getUserAuthData() {

        BehaviorSubject<UserAuthData> subject = this.userAuthSubject;

        Intrinsics.checkExpressionValueIsNotNull(subject, "userAuthSubject");

        Object value = subject.getValue();

        Intrinsics.checkExpressionValueIsNotNull(value, "userAuthSubject.value");

        return (UserAuthData) value;

    }

    public final void setUserAuthData(UserAuthData userAuthData) {

        Intrinsics.checkParameterIsNotNull(userAuthData, "userAuthData");

        this.preferences.edit().putString("BLOG_NAME", userAuthData.blogName)

                .putString("USER_PICTURE", userAuthData.userPicture)

                .putString("USER_COUNTRY", userAuthData.userCountry)

                .putString("DEFAULT_PLAYLIST_ID", userAuthData.defaultPlaylistId).apply();

        this.userAuthSubject.onNext(userAuthData);

    }

    /**
     * Reads the default Locale's country code on each call. It does not consult the stored API or
     * user country.
     */
    public static String getLocaleCountry() {

        Locale locale = Locale.getDefault();

        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");

        String country = locale.getCountry();

        Intrinsics.checkExpressionValueIsNotNull(country, "Locale.getDefault().country");

        return country;

    }

    public AuthSession(Context context) {

        Intrinsics.checkParameterIsNotNull(context, "context");

        this.preferences = context.getSharedPreferences(context.getPackageName(), 0);

        // Both subjects must exist before the setters below run, since those setters emit into
        // them.
        this.apiAuthSubject = BehaviorSubject.create();

        this.userAuthSubject = BehaviorSubject.create();

        // Values stored as empty strings are restored as null

        String storedApiCountry = this.preferences.getString("API_COUNTRY", "");

        // A missing key returns the same default as an empty stored value, so both cases end up
        // null here.
        String apiCountry = Intrinsics.areEqual((Object) storedApiCountry, (Object) "") ? null : storedApiCountry;

        String storedApiTotalTracks = this.preferences.getString("API_TOTAL_TRACKS", "");

        String apiTotalTracks = Intrinsics.areEqual((Object) storedApiTotalTracks, (Object) "") ? null : storedApiTotalTracks;

        // Going through the setter writes the restored values straight back to preferences and
        // seeds apiAuthSubject.
        this.setApiAuthData(new ApiAuthData(apiCountry, apiTotalTracks));

        String storedBlogName = this.preferences.getString("BLOG_NAME", "");

        String blogName = Intrinsics.areEqual((Object) storedBlogName, (Object) "") ? null : storedBlogName;

        String storedUserPicture = this.preferences.getString("USER_PICTURE", "");

        String userPicture = Intrinsics.areEqual((Object) storedUserPicture, (Object) "") ? null : storedUserPicture;

        String storedUserCountry = this.preferences.getString("USER_COUNTRY", "");

        String userCountry = Intrinsics.areEqual((Object) storedUserCountry, (Object) "") ? null : storedUserCountry;

        String storedDefaultPlaylistId = this.preferences.getString("DEFAULT_PLAYLIST_ID", "");

        // Same mapping as the fields above, with the two branches of the test swapped.
        String defaultPlaylistId = !Intrinsics.areEqual((Object) storedDefaultPlaylistId, (Object) "") ? storedDefaultPlaylistId : null;

        this.setUserAuthData(

                new UserAuthData(blogName, userPicture, userCountry, defaultPlaylistId));

    }

    /**
     * Immutable user profile record in which any field may be null. It is built by AuthMapper.load
     * and by the session's restore step.
     */
    public static final class UserAuthData {

        public final String blogName;

        public final String userPicture;

        public final String userCountry;

        public final String defaultPlaylistId;

        @Override
        public final String toString() {

            return "UserAuthData(blogName=" + this.blogName + ", userPicture=" +

                    this.userPicture + ", userCountry=" + this.userCountry +

                    ", defaultPlaylistId=" + this.defaultPlaylistId + ")";

        }

        @Override
        public final int hashCode() {

            String blogName = this.blogName;

            // Computes ((h(blogName)*31 + h(userPicture))*31 + h(userCountry))*31 +
            // h(defaultPlaylistId), counting null as 0. For example, a record with all fields null
            // hashes to 0.
            int result = (blogName != null ? blogName.hashCode() : 0) * 31;

            String userPicture = this.userPicture;

            result = (result + (userPicture != null ? userPicture.hashCode() : 0)) * 31;

            String userCountry = this.userCountry;

            result = (result + (userCountry != null ? userCountry.hashCode() : 0)) * 31;

            String defaultPlaylistId = this.defaultPlaylistId;

            return result + (defaultPlaylistId != null ? defaultPlaylistId.hashCode() : 0);

        }

        @Override
        public final boolean equals(Object other) {

            boolean result;

            // The same reference sets true at once. Otherwise a match on all four null-aware
            // fields breaks out with true, and a different type or any mismatch falls through to
            // false.
            compare:

            {

                if (this != other) {

                    if (other instanceof UserAuthData) {

                        UserAuthData that = (UserAuthData) other;

                        if (Intrinsics.areEqual((Object) this.blogName, (Object) that.blogName) &&

                                Intrinsics.areEqual((Object) this.userPicture, (Object) that.userPicture) &&

                                Intrinsics.areEqual((Object) this.userCountry, (Object) that.userCountry) &&

                                Intrinsics.areEqual((Object) this.defaultPlaylistId, (Object) that.defaultPlaylistId)) {

                            result = true;

                            break compare;

                        }

                    }

                    result = false;

                } else

                    result = true;

            }

            return result;

        }

        public UserAuthData(String blogName,

                            String userPicture,

                            String userCountry,

                            String defaultPlaylistId) {

            this.blogName = blogName;

            this.userPicture = userPicture;

            this.userCountry = userCountry;

            this.defaultPlaylistId = defaultPlaylistId;

        }

        /**
         * The no-argument form builds an all-null record.
         */
        private UserAuthData() {

            this((String) null, (String) null, (String) null, (String) null);

        }

    }

    /**
     * Immutable pair holding the API-supplied country and total-tracks text, both nullable.
     */
    public static final class ApiAuthData {

        public final String apiCountry;

        public final String apiTotalTracks;

        @Override
        public final String toString() {

            return "ApiAuthData(apiCountry=" + this.apiCountry +

                    ", apiTotalTracks=" + this.apiTotalTracks + ")";

        }

        @Override
        public final int hashCode() {

            String apiCountry = this.apiCountry;

            // Computes h(apiCountry)*31 + h(apiTotalTracks) with null counted as 0, using the same
            // two fields that equals compares.
            int result = (apiCountry != null ? apiCountry.hashCode() : 0) * 31;

            String apiTotalTracks = this.apiTotalTracks;

            return result + (apiTotalTracks != null ? apiTotalTracks.hashCode() : 0);

        }

        @Override
        public final boolean equals(Object other) {

            boolean result;

            // The same reference returns true. Otherwise both fields must match under null-aware
            // equality.
            if (this != other) {

                if (other instanceof ApiAuthData) {

                    ApiAuthData that = (ApiAuthData) other;

                    if (Intrinsics.areEqual((Object) this.apiCountry, (Object) that.apiCountry) &&

                            Intrinsics.areEqual((Object) this.apiTotalTracks, (Object) that.apiTotalTracks)) {

                        result = true;

                        return result;

                    }

                }

                result = false;

            } else

                result = true;

            return result;

        }

        public ApiAuthData(String apiCountry, String apiTotalTracks) {

            this.apiCountry = apiCountry;

            this.apiTotalTracks = apiTotalTracks;

        }

        private ApiAuthData() {

            this((String) null, (String) null);

        }

    }

}
