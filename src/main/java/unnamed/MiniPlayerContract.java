package unnamed;

/**
 * Marker contract with no members of its own; Actions adds none either.
 */
public interface MiniPlayerContract extends djx {


    interface Actions extends djx.a {
    }
}
