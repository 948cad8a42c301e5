/*
 * Stand-in: a lazy layout's measure block (scope, constraints) -> result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface LazyMeasureBlock extends Function2<Object, Object, Object> {
}
