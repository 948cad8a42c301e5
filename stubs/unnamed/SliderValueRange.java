/*
 * Stand-in: kotlin's closed float range, as a slider takes its values.
 */
package unnamed;

public final class SliderValueRange {
    public final float start;
    public final float end;

    public SliderValueRange(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
