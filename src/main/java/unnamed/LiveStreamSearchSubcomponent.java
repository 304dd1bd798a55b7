package unnamed;

/**
 * Subcomponent for live stream search. Its builder adds no methods.
 */
public interface LiveStreamSearchSubcomponent extends djx {
    interface Builder extends djx.a {
    }
}
