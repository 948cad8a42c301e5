/*
 * kotlin's Lambda (a function object of a given arity) under its decompiled name.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
