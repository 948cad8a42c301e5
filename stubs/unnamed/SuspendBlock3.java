/*
 * A suspending block with a receiver and one argument, as the JVM sees it: kotlin's Function3 of
 * the receiver, the argument and the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface SuspendBlock3 extends Function3<Object, Object, Object, Object> {
}
