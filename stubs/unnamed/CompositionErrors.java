/*
 * Stand-in: the error of a composition local that was read where no value is provided.
 */
package unnamed;

public final class CompositionErrors {
    public static void missingLocal(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
