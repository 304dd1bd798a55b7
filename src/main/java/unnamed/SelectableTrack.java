/*
 * Track2 whose isHidden reports the public highlighted flag, which is false until set; it always
 * reports locked and never valid.
 */
package unnamed;

public final class SelectableTrack extends Track2 {

    public boolean highlighted;

    public SelectableTrack(String id, String title, String subtitle) {
        super(id, title, subtitle);
    }

    @Override
    public boolean isHidden() {return this.highlighted;}

    @Override
    public boolean isLocked() {return true;}

    @Override
    public boolean isValid() {return false;}

}
