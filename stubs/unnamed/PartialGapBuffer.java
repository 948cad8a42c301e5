/*
 * Stand-in for the text an editing buffer holds: b is its length.
 */
package unnamed;

public final class PartialGapBuffer {
    public final StringBuilder text;

    public PartialGapBuffer(String text) {
        this.text = new StringBuilder(text);
    }

    public int b() {
        return text.length();
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
