/*
 * The tune settings of one picture: auto fix, the sliders (-100..100, sharpness and vignette
 * 0..100), the look, and mirrored left-right or flipped upside down. All defaults leave the picture as it is.
 */
package unnamed

data class PageState(
    @JvmField val autoFix: Boolean = false,
    @JvmField val exposure: Int = 0,
    @JvmField val brightness: Int = 0,
    @JvmField val contrast: Int = 0,
    @JvmField val highlights: Int = 0,
    @JvmField val shadows: Int = 0,
    @JvmField val saturation: Int = 0,
    @JvmField val warmth: Int = 0,
    @JvmField val tint: Int = 0,
    @JvmField val sharpness: Int = 0,
    @JvmField val vignette: Int = 0,
    @JvmField val looks: Look = Look.Original,
    @JvmField val mirrored: Boolean = false,
    @JvmField val flipped: Boolean = false,
) {
    /** The picture mirrored and flipped as these settings say. */
    fun turn(picture: PixelBitmap): PixelBitmap =
        picture.let { if (mirrored) it.mirror(true) else it }.let { if (flipped) it.mirror(false) else it }
}
