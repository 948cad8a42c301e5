/*
 * Orders page-edge lines; kind 9 puts the line with the most votes first.
 */
package unnamed;

import java.util.Comparator;

public final class LineComparator implements Comparator<Object> {
    public final byte kind;

    public LineComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((HoughLine) b).votes, ((HoughLine) a).votes);
    }
}
