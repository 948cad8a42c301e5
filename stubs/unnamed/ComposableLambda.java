/*
 * Stand-in: Compose's composable lambda, called with the composer and the changed flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposableLambda extends Function2<Object, Object, Object> {
}
