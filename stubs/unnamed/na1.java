/*
 * Stand-in: Compose's mutableStateOf under its shrunk name; r makes the state stand-in v01.
 */
package unnamed;

public final class na1 {
    private na1() {
    }

    public static <T> v01<T> r(T value) {
        return new v01<>(value);
    }
}
