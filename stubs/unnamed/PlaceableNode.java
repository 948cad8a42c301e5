/*
 * Stand-in for Compose's placeable that can provide and read rulers: its layout node, the placeable
 * around it (parentNode), its offset in the root (coordinates), the ruler values it provides
 * (rulerValues) or the block that provides them for the rulers its condition accepts, its scopes
 * per ruler (rulerReaders), which layout nodes read which of its rulers (trackRulerRead), and the
 * font scale, direction, width and density it is placed with.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import kotlin.Unit;

public class PlaceableNode {
    /** When the reads of a ruler block change, the layout node of its scope lays out again. */
    public static final Function1Adapter ON_RULERS_CHANGED = scope -> {
        ((PlacementLayoutNode) ((RulerReadScope) scope).currentNode).layoutInvalid = true;
        return Unit.INSTANCE;
    };

    public final PlacementLayoutNode node;
    public final PlaceableNode parent;
    public long position;
    public boolean skipRulers;
    public LineValueTable rulerValues;
    public Function2Adapter rulerBlock;
    public Function1Adapter rulerCondition;
    public MutableScatterMap<Object, Object> rulerReaders;
    public final HashMap<RulerLine, LinkedHashSet<PlacementLayoutNode>> readBy = new HashMap<>();
    public float fontScale = 1f;
    public float density = 1f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public int width;

    public PlaceableNode(PlacementLayoutNode node, PlaceableNode parent) {
        this.node = node;
        this.parent = parent;
    }

    public PlacementLayoutNode layoutNode() {
        return node;
    }

    public PlacementLayoutNode currentNode() {
        return node;
    }

    public PlaceableNode parentNode() {
        return parent;
    }

    public Object coordinates() {
        return position;
    }

    public void trackRulerRead(PlacementLayoutNode reader, RulerLine line) {
        readBy.computeIfAbsent(line, key -> new LinkedHashSet<>()).add(reader);
    }

    public float getFontScale() {
        return fontScale;
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    public int getWidthPx() {
        return width;
    }

    public float getDensity2() {
        return density;
    }
}
