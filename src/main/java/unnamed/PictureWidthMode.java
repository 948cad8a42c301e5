/*
 * How wide a combined picture is: as wide as its narrowest picture, or as its widest.
 */
package unnamed;

import java.util.List;

public enum PictureWidthMode {
    Narrowest,
    Widest;

    public static final List<PictureWidthMode> ENTRIES = List.of(values());
}
