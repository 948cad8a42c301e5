/*
 * Stand-in for the text an editing buffer holds: b is its length.
 */
package unnamed;

public final class y01 {
    public final StringBuilder text;

    public y01(String text) {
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
