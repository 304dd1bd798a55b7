package unnamed;

/**
 * Ids of the screens' dialogs (confirmations, pickers, redirect); the dialog reports its id's
 * name() to its callbacks, and DialogPreferences keys its "don't show again" flags by it.
 */
public enum DialogId {
    REDIRECT_DEEZER_DIALOG,
    CONFIRMATION_LOG_OUT,
    CONFIRMATION_DELETE_TRACK,
    FORGOT_PASSWORD_DIALOG,
    SELECT_GENDER_DIALOG
}
