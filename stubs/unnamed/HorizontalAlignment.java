/*
 * Stand-in: where a column places its children across, under another name of AlignmentHorizontal; ThemeSentinel's
 * HorizontalBias is one.
 */
package unnamed;

public interface HorizontalAlignment extends AlignmentHorizontal {
}
