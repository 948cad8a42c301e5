/*
 * Stand-in for the runtime's remember bookkeeping during an apply: the observers being abandoned.
 */
package unnamed;

import java.util.Set;

public final class ApplyScope {
    public final Set<Object> abandoned;

    public ApplyScope(Set<Object> abandoned) {
        this.abandoned = abandoned;
    }
}
