/*
 * Holds a byte source and an integer slide status, fixed at construction.
 */
package unnamed;

public class ImageSource {
    public final ByteSource data;
    public final int slideStatus;

    public ImageSource(ByteSource data, int slideStatus) {
        this.data = data;
        this.slideStatus = slideStatus;
    }
}
