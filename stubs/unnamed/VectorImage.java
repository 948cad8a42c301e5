/*
 * Stand-in for an icon's vector art: a solid square placeholder, known by its name.
 */
package unnamed;

public final class VectorImage {
    public final String name;
    /** The icon's SVG path data, when it has one. */
    public final String pathData;

    public VectorImage(String name) {
        this(name, null);
    }

    public VectorImage(String name, String pathData) {
        this.name = name;
        this.pathData = pathData;
    }
}
