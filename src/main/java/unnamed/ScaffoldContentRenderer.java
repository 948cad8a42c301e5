/*
 * Renders one of three layouts for a content lambda, chosen by the byte i fixed at construction,
 * and always returns Unit.INSTANCE. Each branch first asks the composer through N whether to run, and
 * calls Q instead when it says no. Case 0 hands container.f and the content straight to ContentColorTextStyleProvider.provide.
 * Case 1 and the default both open a node with Y, fill it through OpenNodeUpdater.set with a measure policy, the
 * PersistentCompositionLocalMap value, a hash of composer.T and a modifier, then draw the content and close the node with
 * p(true).
 */
package unnamed;

import kotlin.Unit;

public final class ScaffoldContentRenderer implements Function2Adapter {
    public final byte i;
    public final TopAppBarColors container;
    public final Function2Adapter content;

    public ScaffoldContentRenderer(TopAppBarColors container, Function2Adapter content, byte i) {
        this.i = i;
        this.container = container;
        this.content = content;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        byte i = this.i;
        LayoutNodeFactory factory = PlacementLayoutNode.CONSTRUCTOR;
        kotlin.Unit unit = Unit.INSTANCE;
        boolean z2 = false;
        TopAppBarColors container = this.container;
        switch (i) {
            case 0:
                ComposerImpl composer = (ComposerImpl) p0;
                int intValue = (Integer) p1;
                // The second argument to N is true unless the two low bits of the flags equal 2,
                // so flags 2 give false while 0, 1 and 3 give true.
                if (composer.N(intValue & 1, (intValue & 3) != 2 ? true : z2)) {
                    ContentColorTextStyleProvider.provide(container.f, ButtonsAndArrangements.TITLE_STYLE, this.content, composer, 48);
                } else {
                    composer.Q();
                }
                return unit;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) p0;
                int intValue2 = (Integer) p1;
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The 16.0 offset sits in the third float slot here, while the default case
                    // passes it in the first slot.
                    ModifierChain padded = PaddingAndTagModifiers.padding(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 16.0f, 0.0f, 11);
                    IntrinsicMeasurePolicy c2 = BoxMeasurePolicies.measurePolicy(NodeSettersAndAlignments.TOP_START, false);
                    int hashCode = Long.hashCode(composer2.T);
                    PersistentCompositionLocalMap g2 = composer2.l();
                    ModifierChain M = MaterializeAndIconButton.materialize(composer2, padded);
                    ComposeUiNodeType.c.getClass();
                    composer2.Y();
                    // S picks between k(factory) and h0(), and the OpenNodeUpdater.set writes below run after
                    // whichever branch is taken.
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.h0();
                    }
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer2, c2);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer2, g2);
                    Integer num = hashCode;
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer2, num);
                    OpenNodeUpdater.updateKeyHash(composer2);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer2, M);
                    CompositionLocal local = ContentColorLocal.LOCAL;
                    long color = container.c;
                    // container.c is boxed in a PackedColor and provided through ContentColorLocal.LOCAL around the content
                    // call, so case 1 draws the content with that value supplied.
                    CrossAxisAlignment.compositionLocalProvider(local.a(new PackedColor(color)), this.content, composer2, 8);
                    composer2.p(true);
                } else {
                    composer2.Q();
                }
                return unit;
            default:
                ComposerImpl composer3 = (ComposerImpl) p0;
                int intValue3 = (Integer) p1;
                if (composer3.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ModifierChain s = PaddingAndTagModifiers.padding(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 0.0f, 0.0f, 14);
                    IntrinsicMeasurePolicy c3 = BoxMeasurePolicies.measurePolicy(NodeSettersAndAlignments.TOP_START, false);
                    int hashCode2 = Long.hashCode(composer3.T);
                    PersistentCompositionLocalMap g22 = composer3.l();
                    ModifierChain M2 = MaterializeAndIconButton.materialize(composer3, s);
                    ComposeUiNodeType.c.getClass();
                    composer3.Y();
                    if (composer3.S) {
                        composer3.k(factory);
                    } else {
                        composer3.h0();
                    }
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MEASURE_POLICY, composer3, c3);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_COMPOSITION_LOCALS, composer3, g22);
                    Integer num2 = hashCode2;
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_KEY_HASH, composer3, num2);
                    OpenNodeUpdater.updateKeyHash(composer3);
                    OpenNodeUpdater.set(NodeSettersAndAlignments.SET_MODIFIER, composer3, M2);
                    ContentColorTextStyleProvider.provide(container.d, ButtonsAndArrangements.ICON_STYLE, this.content, composer3, 48);
                    composer3.p(true);
                } else {
                    composer3.Q();
                }
                return unit;
        }
    }
}
