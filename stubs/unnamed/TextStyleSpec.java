/*
 * Stand-in: a text style under another name (hs1).
 */
package unnamed;

public final class TextStyleSpec extends hs1 {
    public TextStyleSpec(String name) {
        super(name);
    }
}
