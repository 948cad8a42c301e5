/*
 * Stand-in: a brush of one colour (16 stands for no colour).
 */
package unnamed;

public final class SolidBrush implements FillStyle {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
