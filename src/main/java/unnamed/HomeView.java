package unnamed;

/**
 * Declares no members beyond those of djx and djx.a.
 */
public interface HomeView extends djx {
    public interface Callbacks extends djx.a {

    }
}
