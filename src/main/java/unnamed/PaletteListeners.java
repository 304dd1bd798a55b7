/*
 * Holds the callback type that receives a color from palette work.
 */
package unnamed;

public final class PaletteListeners {
    public interface Listener {
        void onColor(int color);
    }
}
