/*
 * Stand-in for a text style, known by its name; nothing is drawn with it.
 */
package unnamed;

public class hs1 {
    public final String name;

    public hs1(String name) {
        this.name = name;
    }
}
