/*
 * Three groups; JSON uses ads and sub, and writes UNKNOWN as an empty string.
 */
package unnamed;

public enum StreamingGroup {
    ADS,
    SUB,
    UNKNOWN
}
