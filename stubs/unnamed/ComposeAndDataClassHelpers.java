/*
 * Stand-in: composer steps that several composables share.
 */
package unnamed;

public final class ComposeAndDataClassHelpers {
    /** Gives the open node the key hash through the setter. */
    public static void setKeyHash(int keyHash, Composer composer, NodeValueSetter setter, Composer same) {
        OpenNodeUpdater.set(setter, composer, keyHash);
    }

    /** Runs the content, then closes the open group (a node group when endsNode). */
    public static void contentThenEndGroup(int changed, Function2Adapter content, Composer composer, boolean endsNode) {
        content.h(composer, changed);
        composer.p(endsNode);
    }

    /** One step of a data class's hash: (acc + value's hash) × multiplier. */
    public static int hashStep(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** Starts a data class's text: the parts in order. */
    public static StringBuilder dataClassTextBuilder(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    /** One step of a data class's hash over a long: (acc + value's hash) × multiplier. */
    public static int hashStepLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** A data class's text with two int fields: the parts in order. */
    /** The three strings joined. */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String dataClassText(String first, int firstValue, String second, int secondValue, String third) {
        return dataClassTextBuilder(first, firstValue, second, secondValue, third).toString();
    }

    /** A data class's text with one int field: the parts in order. */
    public static String dataClassText(String first, int value, String second) {
        return first + value + second;
    }

    /** A string builder holding the five pieces in order. */
    public static StringBuilder joinToBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
