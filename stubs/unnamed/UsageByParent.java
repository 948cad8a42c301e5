/*
 * Stand-in for Compose's use of a child by its parent: measured in the measure block, in the
 * layout block, or not used.
 */
package unnamed;

public enum UsageByParent {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
