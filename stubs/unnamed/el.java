/*
 * Stand-in for a colour value (ARGB packed in a long), as a composition local holds it.
 */
package unnamed;

public final class el {
    public final long value;

    public el(long value) {
        this.value = value;
    }
}
