/*
 * Stand-in for an icon's vector art: a solid square placeholder, known by its name.
 */
package unnamed;

public final class VectorImage {
    public final String name;

    public VectorImage(String name) {
        this.name = name;
    }
}
