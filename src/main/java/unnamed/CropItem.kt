/*
 * One picture of the PDF pages list: its id, its file, its quarter turns (0..3) and its pixel size
 * once read. The pages and combined-picture jobs read it as a page (source, transform) and as a
 * picture (file, rotation, knownSize).
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class CropItem(@JvmField val id: Long, @JvmField val file: PageItem) {
    @JvmField val rotationState = mutableStateOf(0)
    @JvmField val knownSize = mutableStateOf<j01<Int, Int>?>(null)

    val rotation: Int get() = rotationState.value

    fun source() = file

    fun transform() = rotation
}

typealias Picture = CropItem
