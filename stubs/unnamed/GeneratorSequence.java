/*
 * Stand-in for kotlin's generated sequence: the seed's value, then next of each value until it
 * gives null; kotlin's generateSequence does the work.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class GeneratorSequence implements Sequence<Object> {
    public final Function0Adapter seed;
    public final Function1Adapter next;
    public final byte kind;

    public GeneratorSequence(Function0Adapter seed, Function1Adapter next, byte kind) {
        this.seed = seed;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        // Typed by a class that no function is, so that only the overload taking the seed function applies.
        Function0<Number> first = (Function0) seed;
        Function1<Number, Number> after = (Function1) next;
        return (Iterator) SequencesKt.generateSequence(first, after).iterator();
    }
}
