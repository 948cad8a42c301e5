/*
 * Stand-in: the empty modifier that modifier chains start from.
 */
package unnamed;

public final class lr0 extends ModifierChain {
    public static final lr0 a = new lr0();

    private lr0() {
        super(new Modifier[0]);
    }
}
