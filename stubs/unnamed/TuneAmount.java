/*
 * Stand-in: the type of EditAdjustments' eight signed tune fields (exposure ... tint). No line
 * calls a member of it, so it has none.
 */
package unnamed;

public interface TuneAmount {
}
