/*
 * Stand-in for small kotlin and compose helpers: the node's key hash, three strings joined.
 */
package unnamed;

public final class InlineHelpers {
    /** Gives the open node the key hash through the setter. */
    public static void setKeyHash(int keyHash, Composer composer, NodeValueSetter setter, Composer same) {
        OpenNodeUpdater.set(setter, composer, keyHash);
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /** The IllegalStateException a failed check throws. */
    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }

    /** The file name [name] with [extension] after a dot. */
    public static String withExtension(String name, String extension) {
        return name + "." + extension;
    }

    /** One step of a data class's hash: the long's hash added to the hash so far, times the multiplier. */
    public static int mixHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
