/*
 * Stand-in: another name of the composer; f80 does the work.
 */
package unnamed;

public abstract class UiComposer extends Composer {
}
