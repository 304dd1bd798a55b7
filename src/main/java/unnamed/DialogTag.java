package unnamed;

/**
 * Ids of the app's dialogs; a dialog reports its tag's name() to its callbacks.
 */
public enum DialogTag {
    QUIT_TO_DEEZER,
    WEB_VIEW_ERROR_DIALOG
}
