/*
 * Stand-in: the composer under another name (Composer implements it).
 */
package unnamed;

public interface ComposeContext {
}
