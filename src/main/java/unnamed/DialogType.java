/*
 * Names each kind of dialog the app can show, from confirmations to rating and error prompts.
 */
package unnamed;

public enum DialogType {
    QUIT_TO_DEEZER,
    REDIRECT_DEEZER_DIALOG,
    CONFIRMATION_LOG_OUT,

    CONFIRMATION_DELETE_TRACK,
    SELECT_GENDER_DIALOG,
    FORGOT_PASSWORD_DIALOG,
    WEB_VIEW_ERROR_DIALOG,
    RATING_APP,
    DISCOVERY_VIEW_DIALOG
}
