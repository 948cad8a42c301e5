/*
 * The editor's animated zoom: scaleAnimation moves the picture's scale, starting at 1, with the
 * animation spec a request gives (an AnimationSpec<Float>).
 */
package unnamed

import androidx.compose.animation.core.Animatable

class MediaEditor {
    val scaleAnimation = Animatable(1f)
}
