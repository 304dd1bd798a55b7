package unnamed;

/**
 * Adds no members to djx; Factory likewise adds nothing to djx.a.
 */
public interface Provider3 extends djx {
    interface Factory extends djx.a {}
}
