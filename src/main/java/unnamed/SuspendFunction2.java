/*
 * A suspending block with a receiver, as the JVM sees it: kotlin's Function2 of the receiver and
 * the continuation. SuspendBlock2 is the same under another name.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
