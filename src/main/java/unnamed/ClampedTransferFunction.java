/*
 * Maps a number through the RgbColorSpace held in g, with f choosing the direction. Kind 0 passes the input
 * through lj.k with space.e and space.f and then applies space.n; any other kind applies space.k
 * first and then lj.k with the same bounds.
 */
package unnamed;

public final class ClampedTransferFunction extends tg0 implements i70 {
   public final byte f;
   public final RgbColorSpace g;

   public ClampedTransferFunction(RgbColorSpace space, byte kind) {
      super(1);
      this.f = kind;
      this.g = space;
   }

   @Override
   public final Object i(Object value) {
      byte kind = this.f;
      RgbColorSpace space = this.g;
      if (kind != 0) {
         double input = ((Number)value).doubleValue();
         return lj.k(space.k.c(input), space.e, space.f);
      } else {
         double clamped = lj.k(((Number)value).doubleValue(), space.e, space.f);
         return space.n.c(clamped);
      }
   }
}
