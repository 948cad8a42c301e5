/*
 * One picture of the PDF pages list: its id, its file (which a page replaced by id changes), its
 * quarter turns (0..3), its pixel size once read and what is wrong with it. The pages and combined-picture jobs read it as a page (source, transform) and as a
 * picture (file, rotation, knownSize).
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class CropItem(@JvmField val id: Long, file: PageItem) {
    /** The page's picture, which PreparePageLambda replaces. */
    @JvmField val bitmap = mutableStateOf(file)
    @JvmField val rotationState = mutableStateOf(0)
    @JvmField val knownSize = mutableStateOf<SizePair<Int, Int>?>(null)
    /** What is wrong with the page, or null. */
    @JvmField val status = mutableStateOf<String?>(null)

    val file: PageItem get() = bitmap.value
    /** The quarter turns, which a replaced page may start again from. */
    val offset get() = rotationState

    val rotation: Int get() = rotationState.value

    fun source() = file

    fun transform() = rotation
}

typealias Picture = CropItem
