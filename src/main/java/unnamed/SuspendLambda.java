/*
 * Java's name for CoroutineLambda, the suspending block written out as a state machine. Kotlin
 * files don't see it: they name CoroutineLambda or kotlin's own SuspendLambda.
 */
package unnamed;

import kotlin.DeprecationLevel;
import kotlin.coroutines.Continuation;

@kotlin.Deprecated(message = "Java's name for CoroutineLambda", level = DeprecationLevel.HIDDEN)
public abstract class SuspendLambda extends CoroutineLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
