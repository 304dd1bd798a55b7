/*
 * Receives a color picked for a loaded image, as an int.
 */
package unnamed;

public interface ColorCallback {
    void onColor(int color);
}
