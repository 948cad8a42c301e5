/*
 * Stand-in: makes and remembers Compose states (v01).
 */
package unnamed;

public final class MutableStateFactory {
    public static v01 mutableStateOf(Object value) {
        return new v01<>(value);
    }

    /** A state kept at this position that holds the value of the latest pass. */
    public static v01 rememberUpdated(Object value, Composer composer) {
        Object kept = composer.K();
        if (kept == f80.EMPTY) {
            kept = new v01<>(value);
            composer.e0(kept);
        }
        ((v01) kept).setValue(value);
        return (v01) kept;
    }
}
