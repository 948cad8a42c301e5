/*
 * The options kept across restarts (ImageEncoder reads them from and writes them to
 * SharedPreferences by the constants' names) and the choices they are made of.
 */
package unnamed

data class Settings(
    @JvmField val format: ImageFormat,
    @JvmField val quality: Int,
    @JvmField val options: PdfOptions,
    @JvmField val autoDetect: Boolean,
    @JvmField val pageLook: PageLook,
    @JvmField val keepDate: Boolean
)

enum class ImageFormat(val mimeType: String, val extension: String) {
    Jpeg("image/jpeg", "jpg"), Png("image/png", "png"), Webp("image/webp", "webp");

    /** PNG is lossless: only JPEG and WebP take a quality. */
    @JvmField val supportsQuality: Boolean = name != "Png"
    /** The name the screens show. */
    @JvmField val displayName: String = listOf("JPEG", "PNG", "WebP")[ordinal]

    companion object {
        @JvmField val ENTRIES: List<ImageFormat> = entries
    }
}

/** Ordinals as the page-size hints give them: same width, A4, Letter, as large as the picture. */
enum class PageSize {
    SameWidth, A4, Letter, Picture;

    companion object {
        @JvmField val ENTRIES: List<PageSize> = entries
    }
}

enum class PageOrientation {
    AUTO, PORTRAIT, LANDSCAPE;

    companion object {
        @JvmField val ENTRIES: List<PageOrientation> = entries
    }
}

/** points: the margin in PDF points (1/72 inch), also the spacing of combined pictures. */
enum class Margin(@JvmField val points: Double) {
    None(0.0), Small(18.0), Large(36.0);

    companion object {
        @JvmField val ENTRIES: List<Margin> = entries
    }
}

/** maxSide: the longest side a picture keeps in pixels; jpegQuality: its JPEG quality. */
enum class Quality(@JvmField val maxSide: Int, @JvmField val jpegQuality: Int) {
    Low(1400, 70), Medium(2200, 82), High(3200, 90), Full(Int.MAX_VALUE, 92);

    companion object {
        @JvmField val ENTRIES: List<Quality> = entries
    }
}

/** Original, Clean, Clean gray, Black & white. */
enum class PageLook {
    Original, Clean, CleanGray, BlackWhite;

    companion object {
        @JvmField val ENTRIES: List<PageLook> = entries
    }
}

typealias PdfOrientation = PageOrientation
typealias PdfMargin = Margin
typealias PdfQuality = Quality

/** The PDF options as ImageEncoder names them. */
fun ExportOptions(pageSize: PageSize, orientation: PageOrientation, margin: Margin, quality: Quality) =
    PdfOptions(pageSize, orientation, margin, quality)
typealias PictureFormat = ImageFormat
