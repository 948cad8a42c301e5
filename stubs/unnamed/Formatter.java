/*
 * Stand-in: Kotlin's joining of a string template's pieces.
 */
package unnamed;

public final class Formatter {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
