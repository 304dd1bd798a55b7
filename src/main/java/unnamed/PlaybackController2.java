/*
 * Controller contract offering a refresh call and an isModEnabled flag.
 */
package unnamed;

public interface PlaybackController2 {
    void refresh();
    boolean isModEnabled();
}
