/*
 * A callable reference seen through reflection (kotlin's KCallable).
 */
package unnamed;

import kotlin.reflect.KCallable;

public interface ReflectedCallable extends KCallable<Object> {
}
