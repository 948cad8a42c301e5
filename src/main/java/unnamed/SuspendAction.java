/*
 * A suspending receiver of values (kotlinx's FlowCollector): emit hands one value on. A collector
 * written as invoke (SwitchedSuspendAction) gets each emitted value there; one written as emit
 * (a delegating collector) is invoked through emit. Each overrides one of the two.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendAction extends FlowCollector<Object> {
    default Object invoke(Object value, Resumable continuation) {
        return emit(value, continuation);
    }

    @Override
    default Object emit(Object value, Continuation continuation) {
        return invoke(value, new Resumable(continuation));
    }
}
