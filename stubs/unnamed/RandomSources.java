/*
 * Stand-in: each thread's random number source.
 */
package unnamed;

import java.util.Random;

public final class RandomSources {
    public static final ThreadLocal<Random> DEFAULT = ThreadLocal.withInitial(Random::new);
}
