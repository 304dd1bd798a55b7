package unnamed;

/**
 * Adds no members to djx; Factory likewise adds nothing to djx.a.
 */
public interface Dispatcher extends djx {
    interface Factory extends djx.a {}
}
