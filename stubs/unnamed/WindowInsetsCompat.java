/*
 * Stand-in for AndroidX core's window insets: a reads the insets of a type mask (h) and whether
 * they show (t) from the platform's WindowInsets, whose type bits are the same.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final Types a;

    public WindowInsetsCompat(WindowInsets insets) {
        this.a = new Types(insets);
    }

    public static final class Types {
        final WindowInsets insets;

        Types(WindowInsets insets) {
            this.insets = insets;
        }

        public CoreGraphicsInsets h(int type) {
            Insets sides = insets.getInsets(type);
            return new CoreGraphicsInsets(sides.left, sides.top, sides.right, sides.bottom);
        }

        public boolean t(int type) {
            return insets.isVisible(type);
        }
    }
}
