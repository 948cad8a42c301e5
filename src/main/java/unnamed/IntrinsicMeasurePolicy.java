/*
 * Derives all four intrinsic sizes from the single measure method. Each default wraps every
 * measurable in a DefaultIntrinsicMeasurable tagged Min or Max and Width or Height, builds a constraints value from the
 * given size, runs measure on an IntrinsicSizeMeasureScope carrying the scope's layout direction, and reads the result.
 * Height queries return a() of the SizeMeasureResult and width queries return b(). An empty list still calls
 * measure, with no items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {

    default int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, List measurables, int i) {
        // The new list is presized to the input and filled in the same order, so measure sees the
        // items as given.
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
            arrayList.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, (byte) 0));
        }
        // For height queries i goes into the second argument of ConstraintsPacker.b with 13 as the last argument.
        // Width queries use the fourth argument and 7.
        long cons = ConstraintsPacker.b(0, i, 0, 0, 13);
        return measure(new IntrinsicSizeMeasureScope(measureScope, measureScope.getLayoutDirection()), arrayList, cons).a();
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, List measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
            arrayList.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, (byte) 0));
        }
        long cons = ConstraintsPacker.b(0, 0, 0, i, 7);
        return measure(new IntrinsicSizeMeasureScope(measureScope, measureScope.getLayoutDirection()), arrayList, cons).b();
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope measureScope, List measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
            arrayList.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, (byte) 0));
        }
        long cons = ConstraintsPacker.b(0, i, 0, 0, 13);
        return measure(new IntrinsicSizeMeasureScope(measureScope, measureScope.getLayoutDirection()), arrayList, cons).a();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope measureScope, List measurables, int i) {
        ArrayList arrayList = new ArrayList(measurables.size());
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            IntrinsicMeasurable measurable = (IntrinsicMeasurable) measurables.get(index);
            arrayList.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, (byte) 0));
        }
        long cons = ConstraintsPacker.b(0, 0, 0, i, 7);
        return measure(new IntrinsicSizeMeasureScope(measureScope, measureScope.getLayoutDirection()), arrayList, cons).b();
    }

    SizeMeasureResult measure(LayoutMeasureScope scope, List items, long constraints);
}
