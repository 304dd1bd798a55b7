/*
 * Each constant names one tracked user action and carries the string that Analytics.logTrackEvent
 * sends under "eventcategory" in a "uaevent" event.
 */
package unnamed;

public enum AnalyticsEvent {
    PLAY_RADIO("RadioApp_PlayRadio"),
    PLAYER_STOP("RadioApp_PlayerStop"),
    PLAYER_PLAY("RadioApp_PlayerPlay"),
    PLAYER_ADD_TO_FAVORITES("RadioApp_PlayerAddToFavorites"),
    PLAYER_REMOVE_FROM_FAVORITES("RadioApp_PlayerRemoveFromFavorites"),
    REMOVE_FROM_FAVORITES("RadioApp_RemoveFromFavorites"),

    PLAY_A_FAVORITES_ON_DEEZER("RadioApp_PlayAFavoriteOnDeezer"),
    OPEN_FAVORITES_ON_DEEZER("RadioApp_OpenFavoritesOnDeezer"),
    DISCOVER_DEEZER("RadioApp_DiscoverDeezer"),

    SIGNIN("RadioApp_SignIn"),
    SIGNUP("RadioApp_SignUp"),
    LOGOUT("RadioApp_LogOut"),

    SEARCH_EMPTY("RadioApp_Search_Empty"),

    // Rate us
    RATE_NOW("RadioApp_RateNow"),
    RATE_LATER("RadioApp_RateLater"),
    DONT_RATE("RadioApp_DontRate");

    /**
     * Read directly by Analytics; only this string is sent, never the constant's own name.
     */
    final String action;

    AnalyticsEvent(String action)
    {
        this.action = action;
    }
}
