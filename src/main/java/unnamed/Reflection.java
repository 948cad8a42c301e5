/*
 * Kotlin reflection's entry points: FACTORY makes reflected objects, classOf gives the Kotlin class
 * of a Java class.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class Reflection {
    public static final ReflectionFactory FACTORY = new ReflectionFactory();

    public static KClass classOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
