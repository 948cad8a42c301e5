/*
 * Stand-in for AndroidX core's insets: left a, top b, right c, bottom d; NONE has none on any side.
 */
package unnamed;

public final class CoreGraphicsInsets {
    public static final CoreGraphicsInsets NONE = new CoreGraphicsInsets(0, 0, 0, 0);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public CoreGraphicsInsets(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
