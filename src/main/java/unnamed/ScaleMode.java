/*
 * How Resize & convert gives the new size: a percentage, the longest side, or width and height.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public enum ScaleMode {
    Percent, LongestSide, Exact;

    public static final List<ScaleMode> entries = Arrays.asList(values());
}
