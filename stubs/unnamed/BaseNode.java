/*
 * Stand-in for the base of Compose UI's small marker nodes.
 */
package unnamed;

public abstract class BaseNode extends BaseOperator {
}
