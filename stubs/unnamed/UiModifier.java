/*
 * Stand-in: the Compose modifier under another name; ModifierChain does the work.
 */
package unnamed;

public interface UiModifier extends Modifier {
    @Override
    UiModifier then(Modifier other);
}
