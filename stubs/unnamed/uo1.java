/*
 * Stand-in for a text alignment value; kept, not applied.
 */
package unnamed;

public final class uo1 {
    public final int value;

    public uo1(int value) {
        this.value = value;
    }
}
