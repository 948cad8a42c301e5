/*
 * Stand-in: the weight modifier of a row or column child (fill: it takes the whole share).
 */
package unnamed;

public final class LayoutWeightElement extends ModifierChain {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
