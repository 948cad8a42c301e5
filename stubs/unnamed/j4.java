/*
 * Stand-in for kotlin's small lambdas under one shrunk name, by kind. Kind 23: the first match of an
 * s71's pattern in a text, from its start (kotlin's Regex finds it), or null.
 */
package unnamed;

import java.util.Collections;
import kotlin.text.Regex;

public final class j4 implements x60 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public j4(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object a() {
        s71 regex = (s71) first;
        return new Regex(regex.e.pattern(), Collections.emptySet()).find((CharSequence) second, 0);
    }
}
