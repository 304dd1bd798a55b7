package unnamed;

/**
 * Adds no members to djx; Factory likewise adds nothing to djx.a.
 */
public interface Handler2 extends djx {
    interface Factory extends djx.a {}
}
