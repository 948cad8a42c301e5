/*
 * Stand-in: the interactions of a component, collected by RadixChecks.collect.
 */
package unnamed;

public class Channel {
}
