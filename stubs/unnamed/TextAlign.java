/*
 * Stand-in for a text alignment value; kept, not applied.
 */
package unnamed;

public final class TextAlign {
    public final int value;

    public TextAlign(int value) {
        this.value = value;
    }
}
