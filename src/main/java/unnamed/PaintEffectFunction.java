/*
 * Captures the arguments of a container composable so that it can be called again later with a
 * composer. invoke rebuilds the changed-flags word from the stored flags and passes every stored
 * modifier, content lambda, style and colour unchanged to ContainerComposables.container.
 */
package unnamed;

import kotlin.Unit;

public final class PaintEffectFunction implements BinaryFunction {
    public final UiModifier modifier;
    public final ContentLambda firstContent;
    public final ContentLambda secondContent;
    public final StyleSpec style;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final ContentLambda thirdContent;
    public final int changedFlags;

    public PaintEffectFunction(UiModifier modifier, ContentLambda firstContent, ContentLambda secondContent, StyleSpec style, long firstColor,
            long secondColor, long thirdColor, long fourthColor, ContentLambda thirdContent, int changedFlags) {
        this.modifier = modifier;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.style = style;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.thirdContent = thirdContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).getClass();
        // The lowest bit is ORed into the stored flags before updateChangedFlags; for example,
        // stored flags of 6 become 7.
        int flags = ByteUtils.updateChangedFlags(this.changedFlags | 1);
        ContainerComposables.container(this.modifier, this.firstContent, this.secondContent, this.style, this.firstColor, this.secondColor,
                this.thirdColor, this.fourthColor, this.thirdContent, composer, flags);
        return Unit.INSTANCE;
    }
}
