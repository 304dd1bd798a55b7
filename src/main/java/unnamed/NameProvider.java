/*
 * Single-method contract for reporting a name as a String.
 */
package unnamed;

interface NameProvider {
    public String getName();
}
