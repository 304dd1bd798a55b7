package unnamed;

/**
 * Subclasses supply both texts, and the flag passed to getPayload picks which one becomes the
 * payload.
 */
public abstract class ToggleTextSource implements LogItem {

    /**
     * Returns the long or the short text, based on the given condition.
     * 
     * @param toggler true for the long text
     * @return the selected text
     */
    @Override
    public final String getPayload(boolean toggler) {
        if (toggler) {
            return getLongText();
        } else {
            return getShortText();
        }
    }

    /**
     * @return brief description of the subject
     */
    public abstract String getShortText();

    /**
     * @return full description of the subject
     */
    public abstract String getLongText();
}
