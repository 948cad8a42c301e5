/*
 * Modifier element carrying one ModelValue. d() creates a CoroutineOwner node holding it, and f()
 * updates an existing node only when ButtonsAndArrangements.i reports a different value. equals and hashCode both
 * depend only on value, so equal elements hash alike.
 */
package unnamed;

final class ValueModifierElement extends ModifierNodeElement {
   public final ModelValue value;

   public ValueModifierElement(ModelValue value) {
      super();
      this.value = value;
   }

   @Override
   public final ModifierNode d() {
      CoroutineOwner node = new CoroutineOwner();
      node.value = this.value;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValueModifierElement)) {
         return false;
      } else {
         if (!ButtonsAndArrangements.i(((ValueModifierElement)other).value, this.value)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final void f(ModifierNode target) {
      CoroutineOwner node = (CoroutineOwner)target;
      ModelValue current = node.value;
      ModelValue value = this.value;
      if (!ButtonsAndArrangements.i(current, value)) {
         // R0 runs before the new value is stored, so it still sees the old one; an equal value
         // skips both steps.
         node.R0();
         node.value = value;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode() * 31;
   }
}
