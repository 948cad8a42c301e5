/*
 * A one-argument suspending block in its compiled form: invoke takes the caller's continuation and
 * returns the block's value, or COROUTINE_SUSPENDED when it resumes the caller later.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface SuspendBlock1 extends Function1<Object, Object> {
}
