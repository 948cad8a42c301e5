/*
 * Stand-in: a restarted composable's changed flags (ByteUtils.updateChangedFlags).
 */
package unnamed;

public final class FlagUtils {
    public static int updateChangedFlags(int flags) {
        return ByteUtils.updateChangedFlags(flags);
    }
}
