/*
 * Stand-in for a modifier node that only marks its place in the chain.
 */
package unnamed;

public final class MarkerNode extends BaseOperator {
}
