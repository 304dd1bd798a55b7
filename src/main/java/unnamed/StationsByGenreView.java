package unnamed;

/**
 * Declares no members beyond those of djx and djx.a.
 */
public interface StationsByGenreView extends djx {
    public interface Callbacks extends djx.a {

    }
}
