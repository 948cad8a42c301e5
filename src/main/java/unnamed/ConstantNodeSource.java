/*
 * A NodeSource that always returns the LayoutNode2 given at construction and reports itself as not
 * mutable.
 */
package unnamed;

public final class ConstantNodeSource implements NodeSource {
   public final LayoutNode2 node;

   public ConstantNodeSource(LayoutNode2 node) {
      super();
      this.node = node;
   }

   @Override
   public boolean isMutable() {
      return false;
   }

   @Override
   public LayoutNode2 getNode() {
      return this.node;
   }
}
