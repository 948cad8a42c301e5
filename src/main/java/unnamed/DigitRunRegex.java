/*
 * Holds a compiled pattern whose successive matches split text into alternating digit and
 * non-digit runs. findAll packages the holder and an input string into a GeneratorSequence, and toString returns the
 * pattern text.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class DigitRunRegex implements Serializable {
   public final Pattern e;

   public DigitRunRegex() {
      // runs of digits or runs of non-digits
      Pattern pattern = Pattern.compile("\\d+|\\D+");
      this.e = pattern;
   }

   public static GeneratorSequence findAll(DigitRunRegex regex, String input) {
      if (input.length() < 0) {
         throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
      }

      return new GeneratorSequence(new ScrollEventOrRegexFindLambda(regex, input, (byte)23), RegexFunctionRefs.NEXT, (byte)1);
   }

   @Override
   public final String toString() {
      String text = this.e.toString();
      return text;
   }
}
