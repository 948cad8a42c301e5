/*
 * Stand-in: Compose's text field selection manager, the owner of a field's text context menu
 * (SharedUtils.cropperContent).
 */
package unnamed;

public class Cropper {
}
