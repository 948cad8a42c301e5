/*
 * A page picture kept in the work folder, as the crop tool straightens it: the editor it belongs
 * to (AppContext, whose host decodes and re-encodes it) and its file (Bitmap2).
 */
package unnamed

import java.io.File

class PageBitmap(val context: AppContext, val bitmap: Bitmap2)

typealias AppContext = EditorViewModel
typealias Bitmap2 = File
typealias PixelImage = PixelBitmap
