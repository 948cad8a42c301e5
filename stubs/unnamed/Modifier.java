/*
 * Stand-in: the Compose modifier under another name; or0 does the work.
 */
package unnamed;

public interface Modifier {
    Modifier then(Modifier other);
}
