/*
 * Abstract getters for a title, a subtitle, an availability flag and an image string.
 */
package unnamed;

public abstract class ItemInfo {
	public abstract String getTitle();
	public abstract String getSubtitle();
	public abstract Boolean isAvailable();
	public abstract String getImage();
}
