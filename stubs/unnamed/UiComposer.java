/*
 * Stand-in: another name of the composer; ComposerImpl does the work.
 */
package unnamed;

public abstract class UiComposer extends Composer {
}
