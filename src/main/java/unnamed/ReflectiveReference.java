/*
 * Base for callable references that keep their receiver, owner class, name and signature.
 * getReflected returns the reference itself. computeReflection returns a new ClassReference for a
 * top-level reference and Reflection.classOf for any other.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;

public abstract class ReflectiveReference implements ReflectedCallable, Serializable {
    /**
     * Marked transient, so this field is not written when the reference is serialized.
     */
    public transient ReflectedCallable cachedReflection;
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    
    public ReflectiveReference(final Object receiver, final Class ownerClass, final String name, final String signature, final boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }
    
    public ReflectedCallable getReflected() {
        Reflection.FACTORY.getClass();
        return this;
    }
    
    public final KClass computeReflection() {
        final boolean isTopLevel = this.isTopLevel;
        final Class ownerClass = this.ownerClass;
        if (isTopLevel) {
            Reflection.FACTORY.getClass();
            return new ClassReference(ownerClass);
        }
        return Reflection.classOf(ownerClass);
    }
}
