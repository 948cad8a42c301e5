/*
 * Tracks a scroll offset, an upper bound for it, the first visible index and the bounds it last
 * adjusted to. updateScroll stores endIdx - startIdx as the bound. When the a or b coordinate of
 * the given bounds differs from the previous call, it moves the offset by how far the bounds fall
 * outside the span from offset to offset plus startIdx. It then passes the offset through
 * BitUtils.clamp with 0 and the bound, and records startIdx.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

public final class ListScrollState
{
    public static final Saver<ListScrollState, Object> SAVER;
    public final SnapshotFloatState scrollOffset;
    public final SnapshotFloatState viewportSize;
    public final SnapshotIntState firstVisibleIndex;
    public Bounds2 previousBounds;
    public long previousSelection;
    public final SnapshotMutableStateImpl layoutInfo;

    static {
        ListScrollStateSaveFunction saveFunction = new ListScrollStateSaveFunction((byte) 16);
        ListScrollStateRestoreFunction restoreFunction = new ListScrollStateRestoreFunction((byte) 19);
        NonEmptyListSaveStep saveWrapper = new NonEmptyListSaveStep(saveFunction, (byte) 14);
        TuneAndCastChecks.checkArity(1, restoreFunction);
        SAVER = SaverKt.Saver(saveWrapper, restoreFunction);
    }

    public ListScrollState(Orientation orientation, float f)
    {
        this.scrollOffset = new SnapshotFloatState(f);
        this.viewportSize = new SnapshotFloatState(0.0F);
        this.firstVisibleIndex = new SnapshotIntState(0);
        // Starting from Bounds2.e means the first call whose bounds differ from it in a or b runs
        // the adjustment.
        this.previousBounds = Bounds2.e;
        this.previousSelection = TextRangeDefaults.b;
        this.layoutInfo = new SnapshotMutableStateImpl(orientation, ComposerSlotMarker.n);
    }

    public final void updateScroll(Orientation orientation, Bounds2 bounds, int startIdx, int endIdx)
    {
        float maxScroll = endIdx - startIdx;
        this.viewportSize.h(maxScroll);
        float leading = bounds.a;
        float boundsTop = bounds.b;
        Bounds2 bounds2 = this.previousBounds;
        float previousLeft = bounds2.a;
        SnapshotFloatState offsetState = this.scrollOffset;
        if (leading != previousLeft || boundsTop != bounds2.b)
        {
            float top;
            // Vertical uses b as the leading edge and d as the far edge; horizontal keeps a as
            // leading and uses c.
            if (orientation == Orientation.Vertical)
            {
                top = bounds.d;
                leading = boundsTop;
            }
            else
            {
                top = bounds.c;
            }
            float offset = offsetState.g();
            float start = startIdx;
            float visibleEnd = offset + start;
            // Shift the offset so that the new bounds become visible
            float delta;
            // Example: startIdx 40 and endIdx 100 give a bound of 60. Vertical bounds with b 50
            // and d 80 at offset 0 give visibleEnd 40 and delta 80 - 40 = 40, so the offset
            // becomes 40. Instead, at offset 60, leading 50 is below 60 and the span 30 fits in
            // 40, so delta is 50 - 60 = -10.
            if (!(top > visibleEnd))
            {
                if (leading < offset)
                {
                    float span = top - leading;
                    if (span > start)
                    {
                        delta = top - visibleEnd;
                    }
                    else if (span <= start)
                    {
                        delta = leading - offset;
                    }
                    else
                    {
                        delta = 0.0F;
                    }
                }
                else
                {
                    delta = 0.0F;
                }
            }
            else
            {
                delta = top - visibleEnd;
            }
            offsetState.h(offsetState.g() + delta);
            this.previousBounds = bounds;
        }
        offsetState.h(BitUtils.clamp(offsetState.g(), 0.0F, maxScroll));
        this.firstVisibleIndex.h(startIdx);
    }
}
