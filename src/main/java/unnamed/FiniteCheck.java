/*
 * Answers whether the packed long from size.a() is specified, by masking it and comparing it with
 * a fixed marker. a() returns the answer as a boxed Boolean.
 */
package unnamed;

public final class FiniteCheck implements Function0Adapter {
   public final byte kind;
   public final PackedSizeSupplier size;

   public FiniteCheck(PackedSizeSupplier size, byte kind) {
      super();
      this.kind = kind;
      this.size = size;
   }

   // true unless the packed value equals the unspecified marker
   @Override
   public Object a() {
      byte kind = this.kind;
      boolean specified = false;
      PackedSizeSupplier size = this.size;
      // kind does not change the result: both branches run the identical masked compare.
      if (kind != 0) {
         if ((size.a() & 9223372034707292159L) != 9205357640488583168L) {
            specified = true;
         }

         return specified;
      } else {
         if ((size.a() & 9223372034707292159L) != 9205357640488583168L) {
            specified = true;
         }

         return specified;
      }
   }
}
