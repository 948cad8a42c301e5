/*
 * Stand-in for a composition local: a key whose value the composition provides, with a default
 * (or, for a static local made from a factory, a LazyHolder that makes it on its first read).
 */
package unnamed;

import kotlin.Pair;

public class CompositionLocal {
    public final Object defaultValue;
    final LazyHolder lazyDefault;

    public CompositionLocal(Object defaultValue) {
        this(defaultValue, null);
    }

    CompositionLocal(Object defaultValue, LazyHolder lazyDefault) {
        this.defaultValue = defaultValue;
        this.lazyDefault = lazyDefault;
    }

    /** A local whose default the holder makes when it is read where no value is provided. */
    public static CompositionLocal of(LazyHolder holder) {
        return new CompositionLocal(null, holder);
    }

    Object defaultValue() {
        return lazyDefault != null ? lazyDefault.getLazyValue.getValue() : defaultValue;
    }

    /** This local given the value, for CrossAxisAlignment.compositionLocalProvider. */
    public final Pair<CompositionLocal, Object> a(Object value) {
        return new Pair<>(this, value);
    }
}
