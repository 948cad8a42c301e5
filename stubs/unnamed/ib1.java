/*
 * Stand-in for a row's content scope; a() is the weight modifier that shares the row's room.
 */
package unnamed;

public final class ib1 {
    public static final ib1 INSTANCE = new ib1();

    public static or0 a() {
        return new or0("weight", 1.0f);
    }
}
