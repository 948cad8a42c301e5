/*
 * Produces either a modifier or a drawing call, depending on the kind that each constructor fixes:
 * kind 0 wraps a supplier and kind 1 a slider's colours, both together with an enabled flag. Kind 0
 * caches a SelectionHandleDrawer built from a colour read through SelectionColorsLocal.a, the supplier and the flag, then returns the
 * input modifier combined with it through ModifierExtras.drawWithCache. Kind 1 composes the slider's track
 * (SliderDefaults.a.b) for the slider state it is given.
 */
package unnamed;

import kotlin.Unit;

public final class ModifierFactory implements Function3Adapter {
    public final Object target;
    public final byte kind;
    public final boolean enabled;

    public ModifierFactory(Function0Adapter target, boolean enabled) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        switch (kind) {
            case 0 -> {
                Function0Adapter supplier = (Function0Adapter) this.target;
                ModifierChain size = (ModifierChain) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int modifiers = (Integer) obj3;
                composer.V(-196777734);
                // The colour is read on every pass, so a change in it alone is enough to rebuild
                // the SelectionHandleDrawer.
                long color = ((TextSelectionColors) composer.j(SelectionColorsLocal.a)).a;
                boolean equals = composer.e(color);
                boolean contains = composer.f(supplier);
                boolean changed = equals | contains | composer.g(this.enabled);
                Object h2 = composer.K();
                Object obj4 = h2;
                ComposerSlotMarker k = ComposerEmptyMarker.EMPTY;
                // The cached SelectionHandleDrawer is rebuilt when the colour, the supplier or the enabled flag
                // changed, or when the slot still holds the sentinel ComposerEmptyMarker.EMPTY; otherwise the stored
                // one is reused.
                if (changed || obj4 == k) {
                    Function0Adapter supplier2 = supplier;
                    boolean z = this.enabled;

                    SelectionHandleDrawer svc = new SelectionHandleDrawer(color, supplier2, z);
                    composer.e0(svc);
                    h2 = svc;
                }
                Function1Adapter modifier = (Function1Adapter) h2;
                ModifierChain actual = ModifierExtras.drawWithCache(size, modifier);
                ModifierChain n = actual;
                composer.p(false);
                return n;
            }
            default -> {
                SliderColors colors = (SliderColors) this.target;
                SliderState sliderState = (SliderState) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int modifiers = (Integer) obj3;
                kotlin.Unit unit = Unit.INSTANCE;
                boolean z = this.enabled;
                // Only modifiers & 14 is forwarded, combined with a fixed constant.
                SliderDefaults.a.b(sliderState, null, z, colors, null, null, 0.0F, 0.0F, composer, modifiers & 14 | 100663296);
                return unit;
            }
        }
    }

    public ModifierFactory(boolean enabled, SliderColors colors) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = colors;
    }
}
