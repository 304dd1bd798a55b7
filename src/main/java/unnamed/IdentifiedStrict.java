/*
 * Narrower Identified subtype that declares no members of its own.
 */
package unnamed;

public interface IdentifiedStrict extends Identified {
}
