/*
 * Stand-in for small kotlin helpers: the exception a failed check throws, a file name with its extension.
 */
package unnamed;

public final class InlineHelpers {
    /** The IllegalStateException a failed check throws. */
    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }

    /** The file name [name] with [extension] after a dot. */
    public static String withExtension(String name, String extension) {
        return name + "." + extension;
    }
}
