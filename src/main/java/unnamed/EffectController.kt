/*
 * What a pinch-and-pan gesture moves: onTransform takes the centroid (a packed Offset), the zoom
 * factor and the pan (a packed Offset) of one event, with the caller's preset and variant, and
 * canPan tells whether one finger may pan.
 */
package unnamed

interface EffectController {
    fun onTransform(centroid: Long, zoom: Float, pan: Long, preset: Int, variant: Int)

    fun canPan(): Boolean
}
