/*
 * Stand-in: where a column places its children across; kept, not applied.
 */
package unnamed;

public final class HorizontalAlignment {
    public final String name;

    public HorizontalAlignment(String name) {
        this.name = name;
    }
}
