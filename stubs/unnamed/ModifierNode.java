/*
 * Stand-in for Compose's modifier node under another name: BaseOperator does the work.
 */
package unnamed;

public abstract class ModifierNode extends BaseOperator {
}
