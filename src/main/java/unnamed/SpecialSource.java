/*
 * CompositeSource subtype declaring no members.
 */
package unnamed;

public interface SpecialSource extends CompositeSource {
}
