/*
 * Stand-in: the composition local of the view that hosts the composition.
 */
package unnamed;

public final class AndroidLocals {
    public static final vz LOCAL_VIEW = new vz(null);
}
