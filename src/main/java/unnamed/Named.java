/*
 * Combines self-typed Item, a String-valued Supplier2 and TrackData; adds no members.
 */
package unnamed;

public interface Named extends Item<Named>, Supplier2<String>, TrackData {
}
