/*
 * Stand-in: a finished task's result from its state.
 */
package unnamed;

public final class StateUtils {
    public static Object unbox(Object state) {
        return state;
    }
}
