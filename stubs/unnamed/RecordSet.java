/*
 * Stand-in for the set of records a parent lays its children out by.
 */
package unnamed;

public final class RecordSet {
}
