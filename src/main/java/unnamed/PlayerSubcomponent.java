package unnamed;

/**
 * Player subcomponent.
 *
 */

public interface PlayerSubcomponent extends djx {
    //Builder
    interface Builder extends djx.a {
    }
}
