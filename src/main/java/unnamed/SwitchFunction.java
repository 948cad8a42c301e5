/*
 * One Function1Adapter class serves thirty behaviours picked by the byte i: enum labels, casts, list
 * conversions and calls that discard their argument. Each case casts p0 to its expected type, so a
 * wrong type throws ClassCastException even where the value is then ignored. The result is Unit.INSTANCE,
 * a Boolean, a String, null or a derived object.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class SwitchFunction implements Function1Adapter {
    public final byte i;

    public SwitchFunction(byte i) {
        this.i = i;
    }

    /**
     * Both arguments are ignored, and this constructor always selects case 26.
     */
    public SwitchFunction(int i, vj0 value) {
        this((byte) 26);
    }

    /**
     * The state argument is ignored, and this constructor always selects case 20.
     */
    public SwitchFunction(CapturedObjectRef state) {
        this((byte) 20);
    }

    /**
     * The int argument is ignored, and this constructor always selects case 17.
     */
    public SwitchFunction(int i) {
        this((byte) 17);
    }

    @Override
    public final Object i(Object p0) {
        byte i = this.i;
        Object obj = null;
        PlacementLayoutNode layoutNode = null;
        Object bool = null;
        Object unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((Long) p0).getClass();
                return unit;
            case 1:
                ComposeUiNodeType node = (ComposeUiNodeType) p0;
                if (node instanceof PlacementLayoutNode) {
                    layoutNode = (PlacementLayoutNode) node;
                    obj = layoutNode;
                }
                // obj is non-null only when node is a PlacementLayoutNode, so layoutNode is never dereferenced
                // for other types. A set R flag then triggers IllegalStateThrower.b with the node in the message.
                if (obj != null && layoutNode.R) {
                    IllegalStateThrower.b("Apply is called on deactivated node " + node);
                }
                return unit;
            case 2:
                return !((mr0) p0 instanceof xo);
            case 3:
                PlacementScope it = (PlacementScope) p0;
                return unit;
            case 4:
                wr borderData = (wr) p0;
                return borderData instanceof as ? (as) borderData : null;
            case 5:
                FilterType filterType = (FilterType) p0;
                filterType.getClass();
                int ordinal = filterType.ordinal();
                // Ordinals 0 to 4 map to the labels below. Any other ordinal calls NoWhenBranchThrower.throwNoWhenBranch() and, if
                // that returns, yields null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    NoWhenBranchThrower.throwNoWhenBranch();
                                } else {
                                    bool = "Black & white";
                                }
                            } else {
                                bool = "Clean gray";
                            }
                        } else {
                            bool = "Clean";
                        }
                    } else {
                        bool = "Auto";
                    }
                } else {
                    bool = "Original";
                }
                return bool;
            case 6:
                CropShape cropShape = (CropShape) p0;
                cropShape.getClass();
                // Only CropShape.Free gets the four-corner label, and every other value is
                // labelled a rectangle.
                return cropShape == CropShape.Free ? "Four corners" : "Rectangle";
            case 7:
                AspectRatio aspectRatio = (AspectRatio) p0;
                aspectRatio.getClass();
                // Ordinals 0 to 7 map to fixed strings. Anything else calls NoWhenBranchThrower.throwNoWhenBranch() and returns
                // null.
                switch (aspectRatio.ordinal()) {
                    case 0:
                        return "Free";
                    case 1:
                        return "1:1";
                    case 2:
                        return "4:3";
                    case 3:
                        return "3:4";
                    case 4:
                        return "3:2";
                    case 5:
                        return "16:9";
                    case 6:
                        return "9:16";
                    case 7:
                        return "A4";
                    default:
                        NoWhenBranchThrower.throwNoWhenBranch();
                        return null;
                }
            case 8:
                SemanticsPropertySetters.setHeading((SemanticsPropertyReceiver) p0);
                return unit;
            case 9:
                return ButtonsAndArrangements.passThrough(p0);
            case 10:
                l41 entry = (l41) p0;
                return Boolean.TRUE;
            case 11:
                PlacementScope it2 = (PlacementScope) p0;
                return unit;
            case 12:
                return p0;
            case 13:
                PlacementScope it3 = (PlacementScope) p0;
                return unit;
            case 14:
                PlacementScope it4 = (PlacementScope) p0;
                return unit;
            case 15:
                ii cb1 = (ii) p0;
                return unit;
            case 16:
                ii cb = (ii) p0;
                return unit;
            case 17:
                return ((FocusTargetNode) p0).P0();
            case 18:
                // Appends the unit text to the number, so 300 gives "300 dpi".
                return ((Integer) p0).intValue() + " dpi";
            case 19:
                // The whole loop runs under the SnapshotFunctions.LOCK lock, with the size read once before it
                // starts. Every listed Function1Adapter receives the same p0 in list order.
                synchronized (SnapshotFunctions.LOCK) {
                    List list = SnapshotFunctions.WRITE_OBSERVERS;
                    int size = list.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((Function1Adapter) list.get(i2)).i(p0);
                    }
                }
                return unit;
            case 20:
                ((pa0) p0).getClass();
                return Boolean.TRUE;
            case 21:
                SemanticsPropertySetters.setRole((SemanticsPropertyReceiver) p0, 0);
                return unit;
            case 22:
                PlacementScope it5 = (PlacementScope) p0;
                return unit;
            case 23:
                Integer num = (Integer) p0;
                // A null Integer throws here. Otherwise the value is dropped and null is returned.
                num.getClass();
                return null;
            case 24:
                PlacementScope it7 = (PlacementScope) p0;
                return unit;
            case 25:
                List list2 = (List) p0;
                // Reads only the first two elements, so a list shorter than two throws. A list of
                // 1920 and 1080 becomes IntDimensions(1920, 1080).
                return new IntDimensions(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 26:
                z41 it8 = (z41) p0;
                return unit;
            case 27:
                TextFieldValueWrapper it9 = (TextFieldValueWrapper) p0;
                return unit;
            case 28:
                List cb2 = (List) p0;
                return unit;
            // Catches 29 and any other unmatched byte, including negatives, by casting to nb0 and
            // returning Unit.INSTANCE.
            default:
                nb0 it6 = (nb0) p0;
                return unit;
        }
    }
}
