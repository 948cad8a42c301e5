/*
 * Abstract base over as that exposes one static int constant, DEFAULT_FLAG, fixed at 0.
 */
package unnamed;

public abstract class DefaultFlags extends as {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
