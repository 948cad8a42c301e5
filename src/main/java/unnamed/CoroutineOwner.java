/*
 * Compose's hover node: it keeps the hover it has told its interaction source (value) about, and
 * ends it with an exit when the pointer leaves, the source changes or the node goes. R0 ends it
 * without waiting (tryEmit); await emits the exit, written out over its frame
 * (AwaitContinuation), and forgets the hover once the source has it.
 */
package unnamed;

import androidx.compose.foundation.interaction.HoverInteraction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineOwner extends ModifierNode {
    public ModelValue value;
    public HoverInteraction.Enter hover;

    public final void R0() {
        HoverInteraction.Enter entered = this.hover;
        if (entered != null) {
            this.value.tryEmit(new HoverInteraction.Exit(entered));
            this.hover = null;
        }
    }

    public final Object await(Continuation continuation) {
        AwaitContinuation frame;
        // A frame whose bits have the sign bit set is a resumption of this call.
        if (continuation instanceof AwaitContinuation && (((AwaitContinuation) continuation).bits & Integer.MIN_VALUE) != 0) {
            frame = (AwaitContinuation) continuation;
            frame.bits -= Integer.MIN_VALUE;
        } else {
            frame = new AwaitContinuation(this, continuation);
        }
        Object outcome = frame.result;
        switch (frame.bits) {
            case 0: {
                ResultUtils.throwOnFailure(outcome);
                HoverInteraction.Enter entered = this.hover;
                if (entered == null) {
                    return Unit.INSTANCE;
                }
                frame.bits = 1;
                if (this.value.emit(new HoverInteraction.Exit(entered), frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(outcome);
                break;
            default:
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
        }
        this.hover = null;
        return Unit.INSTANCE;
    }
}
