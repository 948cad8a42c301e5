/*
 * Stand-in: the composition local of the view that hosts the composition (LocalView; its
 * default is DefaultHolder's, the error of a composition no view hosts).
 */
package unnamed;

public final class AndroidLocals {
    public static final CompositionLocal LOCAL_VIEW = CompositionLocal.of(DefaultHolder.shared);
}
