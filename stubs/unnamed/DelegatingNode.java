/*
 * Stand-in for Compose's delegating modifier node: the nodes it hands its work to, in order.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DelegatingNode extends BaseOperator {
    public final ArrayList<BaseOperator> delegates = new ArrayList<>();

    public final BaseOperator delegate(BaseOperator node) {
        delegates.add(node);
        return node;
    }
}
