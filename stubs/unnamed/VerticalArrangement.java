/*
 * Stand-in: how a column spaces its children; kept, not applied.
 */
package unnamed;

public final class VerticalArrangement {
    public final String name;

    public VerticalArrangement(String name) {
        this.name = name;
    }
}
