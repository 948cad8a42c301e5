/*
 * Maps a number through the RgbColorSpace held in g, with f choosing the direction. Kind 0 passes the input
 * through RangesKt.coerceIn with space.e and space.f and then applies space.n; any other kind applies space.k
 * first and then RangesKt.coerceIn with the same bounds.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ClampedTransferFunction extends KotlinLambda implements Function1Adapter {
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
         return RangesKt.coerceIn(space.k.c(input), space.e, space.f);
      } else {
         double clamped = RangesKt.coerceIn(((Number)value).doubleValue(), space.e, space.f);
         return space.n.c(clamped);
      }
   }
}
