/*
 * The crop gesture's name for a Polygon, the four corners of a page.
 */
package unnamed

typealias Quad = Polygon
