/*
 * Stand-in: the scope a lazy list gives each item.
 */
package unnamed;

public final class ItemScope {
    public static final ItemScope INSTANCE = new ItemScope();
}
