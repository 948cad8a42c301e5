/*
 * Stand-in: a text style under another name (NamedTextStyle).
 */
package unnamed;

public final class TextStyleSpec extends NamedTextStyle {
    public TextStyleSpec(String name) {
        super(name);
    }
}
