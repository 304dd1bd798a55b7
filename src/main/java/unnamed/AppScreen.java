/*
 * Enumerates the app's screens, each tied to a constant name string stored in screenName. The
 * order of the constants fixes their ordinal values, so inserting a constant shifts the ordinals
 * of every constant after it.
 */
package unnamed;

public enum AppScreen
{
    EXPLORE("RadioApp_Explore_"),
    MY_STATIONS_RECENTYPLAYED("RadioApp_MyStations_RecentyPlayed"),
    MY_STATIONS_MOSTPLAYED("RadioApp_MyStations_MostPlayed"),
    FAVORITES_ONBOARD("RadioApp_Favorites_Onboard"),
    FAVORITES_TRACKS("RadioApp_Favorites_Tracks"),
    PROFIL_HOME("RadioApp_Profil_Home"),
    PROFIL_HELP("RadioApp_Profil_Help"),
    PROFIL_TERMS("RadioApp_Profil_Terms"),
    PROFIL_PRIVACY("RadioApp_Profil_Privacy"),
    SEARCH_QUERY("RadioApp_Search_Result"),
    SUBSCRIBE_PUSHOFFER("RadioApp_Subscribe_PushOffer"),
    SUBSCRIBE_SIGNIN("RadioApp_Subscribe_SignIn"),
    SUBSCRIBE_SIGNINERROR("RadioApp_Subscribe_SignInError"),
    SUBSCRIBE_SIGNUP("RadioApp_Subscribe_SignUp"),
    SUBSCRIBE_SIGNUPERROR("RadioApp_Subscribe_SignUpError"),
    SUBSCRIBE_FORGOTPASSWORD("RadioApp_Subscribe_ForgotPassword"),
    RATING_APP("RadioApp_Rate_Home"),
    ;

    /**
     * Package-private, so only code in this package reads it; each constant's name is fixed by its
     * constructor.
     */
    final String screenName;

    AppScreen(String screenName) {
        this.screenName = screenName;
    }
}
