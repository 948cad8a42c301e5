/*
 * Holds the arguments of one deferred call and replays that call when invoked with a Composer and
 * an Integer, always returning Unit.INSTANCE. The byte kind picks which of fifteen calls invoke
 * makes. The three Object slots and flags carry that call's arguments. Each specialised
 * constructor fixes kind and fills the slots in the layout its branch reads, while the general
 * constructor lets the caller choose kind for the remaining branches. Slot contents must match
 * kind, because invoke casts them back and a mismatch throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchLambda implements SuspendFunction2 {
    /**
     * Set once at construction; values 0 to 13 have their own branch, and every other value takes
     * the default branch.
     */
    public final byte kind;

    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Most branches pass flags | 1 through ByteUtils.updateChangedFlags; kinds 3, 7, 8 and 11
     * instead pass flags as a plain argument and use a fixed constant there.
     */
    public final int flags;

    /**
     * General constructor for kinds with no dedicated constructor, such as 0, 1, 2, 5, 9, 10, 12,
     * 13 and the default branch; second is declared AnyFunction but stored as a plain Object.
     */
    public SwitchLambda(Object third, Object first, AnyFunction second, int flags, byte kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind 11, whose branch calls Layouts.measure with flags as its third argument.
     */
    public SwitchLambda(EditorViewModel first, CropItem second, int flags, Supplier third, int mask) {
        this.kind = 11;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    /**
     * Fixes kind 7; the Platform goes in third because that branch passes third first to
     * BitUtils.update.
     */
    public SwitchLambda(Platform third, Object first, int flags, Object second, int mask) {
        this.kind = 7;
        this.third = third;
        this.first = first;
        this.flags = flags;
        this.second = second;
    }

    /**
     * Fixes kind 4, where the Modifier in second is the receiver of apply rather than an argument.
     */
    public SwitchLambda(Modifier second, Object third, Comparable first, int flags) {
        this.kind = 4;
        this.second = second;
        this.third = third;
        this.first = first;
        this.flags = flags;
    }

    public SwitchLambda(Object third, int flags, Insets first, Modifier second, int mask) {
        this.kind = 8;
        this.third = third;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    public SwitchLambda(Density first, Scope second, Supplier third, int flags) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    public SwitchLambda(ImageFormat first, int flags, Supplier third, SuspendFunction2 second, int mask) {
        this.kind = 3;
        this.first = first;
        this.flags = flags;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Integer)changed).intValue();
                // For example, flags 4 becomes 4 | 1 = 5 before ByteUtils.updateChangedFlags; an
                // odd flags is left unchanged by the OR.
                ThemedLayouts.draw((Supplier)this.third, (Theme)this.first, (Modifier)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer)changed).intValue();
                Layouts.place((SizeHolder)this.third, (Painter)this.first, (Modifier)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer)changed).intValue();
                PngChunkWriter.write((Size)this.third, (Brush)this.first, (Modifier)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer)changed).intValue();
                // Uses the fixed 3073 because flags is already consumed as Spacer.place's second
                // argument.
                Spacer.place((ImageFormat)this.first, this.flags, (Supplier)this.third, (SuspendFunction2)this.second, (Composer)composer, ByteUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 4:
                ((Integer)changed).intValue();
                ((Modifier)this.second).apply(this.third, (Comparable)this.first, (Composer)composer, ByteUtils.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 5:
                ((Integer)changed).intValue();
                Transitions.animate((Alignment)this.third, (Size)this.first, (Modifier)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer)changed).intValue();
                Paints.draw((Density)this.first, (Scope)this.second, (Supplier)this.third, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer)changed).intValue();
                // Fixed value 1 here, since flags is passed to BitUtils.update as its own
                // argument.
                int updatedFlags = ByteUtils.updateChangedFlags(1);
                BitUtils.update((Platform)this.third, this.first, this.flags, this.second, (Composer)composer, updatedFlags);
                return Unit.INSTANCE;
            case 8:
                ((Integer)changed).intValue();
                Tooltips.show(this.third, this.flags, (Insets)this.first, (Modifier)this.second, (Composer)composer, ByteUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 9:
                ((Integer)changed).intValue();
                ((Rail)this.third).draw(this.first, (Modifier)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer)changed).intValue();
                RadixChecks.collect((Channel)this.third, (Emitter)this.first, (FlowCollector)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer)changed).intValue();
                // Fixed 3081 as the flag input, with flags passed to Layouts.measure as a plain
                // argument.
                int measureFlags = ByteUtils.updateChangedFlags(3081);
                Layouts.measure((EditorViewModel)this.first, (CropItem)this.second, this.flags, (Supplier)this.third, (Composer)composer, measureFlags);
                return Unit.INSTANCE;
            case 12:
                ((Integer)changed).intValue();
                ((Stage)this.third).draw(this.first, (Modifier)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer)changed).intValue();
                Clipper.clip((Outline)this.third, (Size)this.first, (Modifier)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Reached for kind 14 and above and for negative kind bytes; Pointer.dispatch receives
            // a Size from first and a SuspendFunction2 from second.
            default:
                ((Integer)changed).intValue();
                Pointer.dispatch((Cursor)this.third, (Size)this.first, (SuspendFunction2)this.second, (Composer)composer, ByteUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
