/*
 * A picture as the crop tool straightens it: the editor it belongs to (AppContext, whose host
 * loads and re-encodes it) and its source (RasterImage); the corners it is cut to are a Polygon.
 */
package unnamed

class PageBitmap(val context: AppContext, val bitmap: RasterImage)

typealias AppContext = EditorViewModel
typealias CornerQuad = Polygon
typealias PixelImage = PixelBitmap
