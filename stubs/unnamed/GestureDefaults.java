/*
 * Stand-in: padding values (start, top, end, bottom) under another name; ContentPadding holds them.
 */
package unnamed;

public final class GestureDefaults extends ContentPadding {
    public GestureDefaults(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
