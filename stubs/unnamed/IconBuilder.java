/*
 * Stand-in: builds an icon from its SVG path data; the path is kept with its name and not drawn.
 */
package unnamed;

public final class IconBuilder {
    public static VectorImage build(String name, String pathData, boolean autoMirror) {
        return new VectorImage(name, pathData);
    }
}
