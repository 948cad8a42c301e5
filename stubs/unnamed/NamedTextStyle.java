/*
 * Stand-in for a text style, known by its name; nothing is drawn with it.
 */
package unnamed;

public class NamedTextStyle {
    public final String name;

    public NamedTextStyle(String name) {
        this.name = name;
    }
}
