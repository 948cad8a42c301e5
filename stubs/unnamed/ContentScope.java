/*
 * Stand-in: the scope a row-like container gives its content.
 */
package unnamed;

public final class ContentScope {
    public static final ContentScope INSTANCE = new ContentScope();
}
