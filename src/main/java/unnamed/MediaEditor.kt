/*
 * The editor's animated zoom: scaleAnimation moves the picture's scale, starting at 1, with the
 * animation spec a request gives (PictureRequest).
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

typealias PictureRequest = AnimationSpec<Float>

class MediaEditor {
    val scaleAnimation = Animatable(1f)
}
