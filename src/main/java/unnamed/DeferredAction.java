/*
 * Runs one of sixteen small deferred actions, picked by kind, on the single captured target, and
 * returns the result through Supplier.invoke. Whoever builds an instance must pair the kind with a
 * target of the matching type, since invoke casts without checking and a mismatch throws
 * ClassCastException. Cases that compute something return that object. Cases that only cause
 * effects return Unit.INSTANCE or Boolean.TRUE.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.Shader;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

public final class DeferredAction implements Supplier {
    /**
     * Any value above 14 runs the default case, which resets the transform.
     */
    public final byte kind;
    public final Object target;

    public DeferredAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final PackedOffset value = (PackedOffset)((State)this.target).getValue();
                final long packed = value.packedValue;
                return value;
            }
            case 1: {
                return (ViewParent)this.target;
            }
            case 2: {
                final ShaderHolder holder = (ShaderHolder)this.target;
                final MutableState size = holder.size;
                Shader shader;
                // A shader is made only when the packed size differs from the constant compared
                // here and is not empty. Otherwise null is returned, so the caller must handle a
                // missing shader.
                if (((Size)size.getValue()).packedValue != 9205357640488583168L && !Size.isEmpty(((Size)size.getValue()).packedValue)) {
                    shader = holder.brush.createShader(((Size)size.getValue()).packedValue);
                }
                else {
                    shader = null;
                }
                return shader;
            }
            case 3: {
                ((BooleanHolder)this.target).flag.getValue().booleanValue();
                return Unit.INSTANCE;
            }
            case 4: {
                final CancellableContinuation continuation = ((SnackbarEntry)this.target).continuation;
                // Resumes only while the continuation is not completed, so a repeated call never
                // resumes it twice. TRUE is returned either way.
                if (continuation.isActive()) {
                    continuation.resumeWith(SnackbarResult.Dismissed);
                }
                return Boolean.TRUE;
            }
            case 5: {
                final ChangeNotifier notifier = (ChangeNotifier)this.target;
                do {
                    // While callbacks run, this lock is held. The sending flag stops a callback on
                    // the same thread, which can re-enter the lock, from starting a nested pass.
                    // The outer loop repeats while hasPending() returns true, so later changes are
                    // still delivered.
                    synchronized (notifier.lock) {
                        if (!notifier.sending) {
                            notifier.sending = true;
                            try {
                                final ObjectVector entries = notifier.entries;
                                final Object[] content = entries.content;
                                for (int size = entries.size, index = 0; index < size; ++index) {
                                    final ObserverEntry entry = (ObserverEntry)content[index];
                                    final ObjectSet changed = entry.changed;
                                    final FlowCollector callback = entry.callback;
                                    final Object[] elements = changed.elements;
                                    final long[] metadata = changed.metadata;
                                    // Walk the occupied slots of the set's metadata groups.
                                    for (int last = metadata.length - 2, group = 0; group <= last; ++group) {
                                        long word = metadata[group];
                                        // Each metadata word holds 8 slot bytes. This test skips
                                        // groups whose bytes all mark free slots, and within a
                                        // group a byte below 128 (high bit clear) marks an
                                        // occupied slot.
                                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                            // count is 8 for every group before the last. For
                                            // group == last, ~0 >>> 31 is 1, so only 7 slots are
                                            // read there. Slot s of group g is element g*8 + s;
                                            // for example, group 2 slot 3 is elements[19].
                                            final int count = 8 - (~(group - last) >>> 31);
                                            for (int slot = 0; slot < count; ++slot) {
                                                if ((0xFFL & word) < 128L) {
                                                    callback.invoke(elements[(group << 3) + slot]);
                                                }
                                                word >>= 8;
                                            }
                                            if (count != 8) {
                                                break;
                                            }
                                        }
                                        if (group == last) {
                                            break;
                                        }
                                    }
                                    // Clearing the set after its callback has seen every element
                                    // means each change is sent only once.
                                    changed.clear();
                                }
                            }
                            finally {
                                notifier.sending = false;
                            }
                        }
                    }
                } while (notifier.hasPending());
                return Unit.INSTANCE;
            }
            case 6: {
                final LayerNode node = (LayerNode)this.target;
                GraphicsLayer layer;
                // The layer is created lazily from the owner's graphics context and stored on the
                // node, so later calls return the same layer.
                if ((layer = node.graphicsLayer) == null) {
                    layer = ByteUtils.requireOwner(node).getGraphicsContext().createGraphicsLayer();
                    node.graphicsLayer = layer;
                }
                return layer;
            }
            case 7: {
                final SubcompositionState state = ((SubcomposeState)this.target).getState();
                final LayoutNode root = state.root;
                final int childCount = root.getChildren().vector.size;
                // Work happens only when currentIndex differs from the root's child count. Every
                // stored slot is then marked for recomposition.
                if (state.currentIndex != childCount) {
                    final ObjectMap slots = state.slots;
                    final Object[] values = slots.values;
                    final long[] metadata = slots.metadata;
                    // Mark every stored slot for recomposition.
                    for (int last = metadata.length - 2, group = 0; group <= last; ++group) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            final int count = 8 - (~(group - last) >>> 31);
                            for (int slot = 0; slot < count; ++slot) {
                                if ((0xFFL & word) < 128L) {
                                    ((SlotState)values[(group << 3) + slot]).forceRecompose = true;
                                }
                                word >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (group == last) {
                            break;
                        }
                    }
                    // The remeasure request is a lookahead one when the root has a lookahead root.
                    // Either request is skipped if one is already pending.
                    if (root.lookaheadRoot != null) {
                        if (!root.layoutDelegate.lookaheadMeasurePending) {
                            LayoutNode.requestLookaheadRemeasure(root, false, 7);
                        }
                    }
                    else if (!root.hasPendingMeasure()) {
                        LayoutNode.requestRemeasure(root, false, 7);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                UiUtils.sendIntent(((RemoteAction)this.target).getActionIntent());
                return Unit.INSTANCE;
            }
            case 9: {
                final BaseOperator node = (AttachedNode)this.target;
                // Only an attached node is resolved; a detached one yields Defaults.NONE.
                return node.isAttached ? NodeLookups.resolve(node) : Defaults.NONE;
            }
            case 10: {
                // Interpolates between 24.0f and 16.0f by the current fraction and wraps the value
                // in a DpValue.
                final float value = ByteUtils.lerp(24.0f, 16.0f, ((AnimatedFraction)this.target).getFraction());
                return new DpValue(value);
            }
            case 11: {
                final InputViewHolder holder = (InputViewHolder)this.target;
                // A new connection that is not a full editor is created on the held view on every
                // call.
                return new BaseInputConnection(holder.view, false);
            }
            case 12: {
                final TextNode textNode = (TextNode)this.target;
                // Dropping the cache and invalidating draw, measurement and semantics marks all
                // three for an update of the text node.
                textNode.cache = null;
                UiUtils.invalidateDraw(textNode);
                RadixChecks.invalidateMeasurement(textNode);
                SemanticsUtils.invalidateSemantics(textNode);
                return Boolean.TRUE;
            }
            case 13: {
                final ToggleNode toggle = (ToggleNode)this.target;
                // Passes the opposite of checked to onToggle. checked itself is not changed here.
                toggle.onToggle.invoke(toggle.checked ^ true);
                return Unit.INSTANCE;
            }
            case 14: {
                final RefreshTrigger refresh = (RefreshTrigger)this.target;
                final Unit unit = Unit.INSTANCE;
                refresh.trigger.setValue(unit);
                return unit;
            }
            default: {
                final TransformState transform = (TransformState)this.target;
                // Resets scale to 1 and offset to the packed value 0.
                transform.scale.setValue(1.0f);
                transform.offset.setValue(new PackedOffset(0L));
                return Unit.INSTANCE;
            }
        }
    }
}
