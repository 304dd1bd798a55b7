/*
 * Five single-bit constants that can be OR-ed together, e.g. LOW|HIGH = 5.
 */
package unnamed;

public enum QualityLevel {
    LOW(1 << 0),
    STANDARD(1 << 1),
    HIGH(1 << 2),
    LOSSLESS(1 << 3),
    REALITY(1 << 4);

    public final int value;

    QualityLevel(int value) {
        this.value = value;
    }
}
